/*
 * Declares three endpoints: register_user.php, login.php and user_block.php. Each takes string
 * arguments keyed by the names in its parameter annotations. Registration yields a RegisterModel
 * and the other two a VideoCallUserModel, each wrapped in l.d_2.
 */
package network.api;

import com.calleria.hdvideocalls.livetalk.retromodel.RegisterModel;
import com.calleria.hdvideocalls.livetalk.retromodel.VideoCallUserModel;

import l.j0.b_2;
import l.j0.d_2;
import l.j0.l_2;

public interface ApiService {


    @d_2
    @l_2("register_user.php")
    l.d_2<RegisterModel> registerUser(
            @b_2("user_name") String userName,
            @b_2("user_device_id") String deviceId
    );

    @d_2
    @l_2("login.php")
    l.d_2<VideoCallUserModel> loginUser(
            @b_2("user_id") String userId,
            @b_2("user_device_id") String userDeviceId,
            @b_2("user_name") String userName
    );

    /**
     * The caller's id goes under user_id and the id of the user being blocked under block_user_id.
     */
    @d_2
    @l_2("user_block.php")
    l.d_2<VideoCallUserModel> blockUser(
            @b_2("user_id") String userId,
            @b_2("block_user_id") String oppositeUserId
    );

}
