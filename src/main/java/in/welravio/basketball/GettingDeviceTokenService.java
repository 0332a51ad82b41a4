package in.welravio.basketball;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class GettingDeviceTokenService extends FirebaseInstanceIdService {

    /**
     * Runs when the registration token changes; the new token is only logged.
     */
    @Override
    public void onTokenRefresh(){
        //Get hold of the registration token
        String refreshToken= FirebaseInstanceId.getInstance().getToken();
        //Log the token
        Log.d("DEVICE TOKEN:",refreshToken);
    }
}
