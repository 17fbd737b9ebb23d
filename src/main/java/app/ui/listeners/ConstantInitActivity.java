package app.ui.listeners;

import android.os.Bundle;

import c.b.k.h_2;

import com.calleria.hdvideocalls.livetalk.Constant;

public class ConstantInitActivity extends h_2 {
   public static int sessionCounter;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, so the activity is already initialised when passed in.
      Constant.isNetworkAvailable(this);
   }
}
