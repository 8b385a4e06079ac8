/*
 * Checks the screen that the CallHistory button opens. Phone.load fills the call log, Phone.press
 * clicks the button and starts the activity it asks for, and Phone.text reads that screen's single
 * TextView.
 */
package com.talsanix.OH_Dialer;

import static com.talsanix.OH_Dialer.SS_DialerActivityTest.CALL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Call_historyTest {

	@Test
	public void CallHistory_button_shows_the_outgoing_calls_newest_first() throws Exception {
		// There are four calls of types 2, 1, 2 and 3, with rising dates. Only the two type=2 rows
		// are expected, and the date-3000 one comes above the date-1000 one.
		Phone.load(CALL + "name=Old\tnumber=0212345678\tdate=1000\tduration=5\ttype=2\tnew=1\n"
				+ CALL + "name=In\tnumber=0311234567\tdate=2000\tduration=9\ttype=1\tnew=0\n"
				+ CALL + "name=New\tnumber=01012345678\tdate=3000\tduration=30\ttype=2\tnew=0\n"
				+ CALL + "name=Missed\tnumber=01098765432\tdate=4000\tduration=0\ttype=3\tnew=1\n");
		Activity history = Phone.press(Phone.start(), R.id.CallHistory);

		assertTrue(history instanceof Call_history);
		assertEquals("call type=2, cashed name=New, content number=01012345678, duration=30, new=0\n"
				+ "call type=2, cashed name=Old, content number=0212345678, duration=5, new=1\n", Phone.text(history));
	}

	@Test
	public void no_outgoing_call_no_line() throws Exception {
		// A lone type=1 call leaves no type=2 row, so the screen's text is expected to be empty.
		Phone.load(CALL + "name=In\tnumber=0311234567\tdate=2000\tduration=9\ttype=1\tnew=0\n");
		assertEquals("", Phone.text(Phone.press(Phone.start(), R.id.CallHistory)));
	}
}
