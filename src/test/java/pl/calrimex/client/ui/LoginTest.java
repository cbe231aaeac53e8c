package pl.calrimex.client.ui;

import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.calrimex.client.R;
import pl.calrimex.client.StandIn;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void loginReachesMainScreenWithStudentAndLuckyNumber() {
        MainActivity main = standIn.logIn("anowak", "tajne123");
        TextView name = (TextView) main.findViewById(R.id.drawer_student_name);
        assertEquals("Anna Nowak", name.getText().toString());
        assertEquals("Lucky number: 13", ((TextView) main.findViewById(R.id.drawer_lucky_number)).getText().toString());
    }
}
