// Stand-in for AppCompatActivity under its shrunk name: an activity that is a LifecycleOwner.
package c.b.k;

import androidx.core.app.ComponentActivity;

public class h_2 extends ComponentActivity {
}
