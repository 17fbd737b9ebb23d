/*
 * An activity whose onCreate, once super.onCreate has run, calls Constant.isNetworkAvailable with
 * itself as the context.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calleria.hdvideocalls.livetalk.Constant;

public class ConstantInitActivity extends AppCompatActivity {
   public static int sessionCounter;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Constant.isNetworkAvailable(this);
   }
}
