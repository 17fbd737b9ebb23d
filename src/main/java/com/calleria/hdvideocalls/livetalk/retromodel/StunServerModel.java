/*
 * Holds one entry of VideoCallUserModel's stun_server list: a url plus the psw and unm strings,
 * each exposed through a plain getter and setter.
 */
package com.calleria.hdvideocalls.livetalk.retromodel;

public class StunServerModel {

    public  String url ;
    public  String psw ;
    public  String unm ;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public void setUnm(String unm) {
        this.unm = unm;
    }

    public String getUrl() {
        return url;
    }

    public String getPsw() {
        return psw;
    }

    public String getUnm() {
        return unm;
    }
}
