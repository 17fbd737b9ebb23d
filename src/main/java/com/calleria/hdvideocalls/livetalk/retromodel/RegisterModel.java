package com.calleria.hdvideocalls.livetalk.retromodel;

/**
 * What register_user.php returns; the live call screen reads user_id.
 */
public class RegisterModel {

    public boolean status;
    /**
     * LiveVideoCallActivity sends this as the user id to loginUser.
     */
    public String user_id;
    public String user_name;

    public String getUser_id() {
        return user_id;
    }
}
