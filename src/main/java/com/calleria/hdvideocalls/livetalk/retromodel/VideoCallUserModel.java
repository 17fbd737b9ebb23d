/*
 * Carries a user and room record: the user_id, room_id and id strings, a status flag, video status
 * and count, a demo video link, a block message and a list of StunServerModel server entries.
 * Every field is public and also has a plain getter and setter.
 */
package com.calleria.hdvideocalls.livetalk.retromodel;

import java.util.ArrayList;

public class VideoCallUserModel {

    public String user_id ;
    public String room_id ;
    public String id ;

    /**
     * When never set, status reads false, video_status and video_count read 0, and every String
     * and the list read null.
     */
    public boolean status ;
    public int video_status;
    public int video_count;
    public String demo_video ;
    public String block_message ;
    /**
     * No default list is created, so getStun_server returns null until one is set and callers must
     * check before iterating.
     */
    public ArrayList<StunServerModel> stun_server;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getId() {
        return id;
    }

    public boolean isStatus() {
        return status;
    }

    public ArrayList<StunServerModel> getStun_server() { return stun_server; }

    public void setStatus(boolean status) { this.status = status; }

    public void setStun_server(ArrayList<StunServerModel> stun_server) { this.stun_server = stun_server; }

    public int getVideo_status() {
        return video_status;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }
    public int getVideo_count() {
        return video_count;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }

    /**
     * Exposes the demo_video field under the name video_link; there is no accessor named after
     * demo_video itself.
     */
    public String getVideo_link() {
        return demo_video;
    }

    public void setVideo_link(String video_link) {
        this.demo_video = video_link;
    }

    public String getBlock_message() {
        return block_message;
    }

    public void setBlock_message(String block_message) {
        this.block_message = block_message;
    }
}
