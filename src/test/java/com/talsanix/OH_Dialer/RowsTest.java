/*
 * Checks how the main screen's two lists draw each row: texts, icon, background and text size.
 * Phone.load fills the providers, and Phone.start brings up SS_DialerActivity with laid-out rows.
 * Phone.row then joins the TextView texts of one row with " | ". The helpers here build dated call
 * lines and read drawables back from row views.
 */
package com.talsanix.OH_Dialer;

import static com.talsanix.OH_Dialer.SS_DialerActivityTest.CALL;
import static com.talsanix.OH_Dialer.SS_DialerActivityTest.PHONE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import java.util.GregorianCalendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Call-log and contact rows as the main screen's lists show them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RowsTest {
	/**
	 * These are the call row's name, number and date views, in the order Phone.row joins them.
	 */
	static final int[] TEXTS = { android.R.id.text1, android.R.id.text2, R.id.text3 };

	/**
	 * GregorianCalendar months are zero-based, so month 2 appears as 3 in the rows' "3/5". The
	 * time is local, which keeps the shown hour equal to the hour passed in.
	 */
	static String call(String fields, int hour, int minute) {
		return CALL + fields + "\tdate=" + new GregorianCalendar(2026, 2, 5, hour, minute).getTimeInMillis() + "\n";
	}

	/**
	 * Uses the shadow of Image1's background to get the drawable resource id it was built from, so
	 * the test can compare it with R.drawable ids.
	 */
	static int icon(ListView list, int position) {
		return shadowOf(list.getChildAt(position).findViewById(R.id.Image1).getBackground()).getCreatedFromResId();
	}

	/**
	 * Expects text1's background to be a ColorDrawable. Any other drawable throws
	 * ClassCastException.
	 */
	static int background(ListView list, int position) {
		return ((ColorDrawable) list.getChildAt(position).findViewById(android.R.id.text1).getBackground()).getColor();
	}

	@Test
	public void call_row_shows_name_number_date_icon_and_highlight() {
		// The times are 12:07, 00:30, 23:45 and 00:10. DEFAULT_SORT_ORDER puts the newest first,
		// so the rows are Choi, Kim, the number=-1 call, then the bare call. Rows with no name
		// show " - - - ", and a number of -1, empty or absent shows the Korean placeholder. Hours
		// 12 and 0 both show as 12, with PM and AM.
		Phone.load(call("name=Kim\tnumber=01012345678\ttype=2", 12, 7)
				+ call("number=-1\ttype=3", 0, 30)
				+ call("name=Choi\tnumber=\ttype=1", 23, 45)
				+ call("type=3", 0, 10));
		ListView calls = Phone.start().findViewById(R.id.ListView1);

		assertEquals("Choi | 번호 없음 | 3/5  PM  11 : 45", Phone.row(calls, 0, TEXTS));
		// Under the default locale the number stays as stored. The ko-rKR tests below expect it
		// dashed.
		assertEquals("Kim | 01012345678 | 3/5  PM  12 : 7", Phone.row(calls, 1, TEXTS));
		assertEquals(" - - - | 번호 없음 | 3/5  AM  12 : 30", Phone.row(calls, 2, TEXTS));
		assertEquals(" - - - | 번호 없음 | 3/5  AM  12 : 10", Phone.row(calls, 3, TEXTS));
		// Types 1, 2 and 3 map to ic_call1, og_call1 and miss_call.
		assertEquals(R.drawable.ic_call1, icon(calls, 0));
		assertEquals(R.drawable.og_call1, icon(calls, 1));
		assertEquals(R.drawable.miss_call, icon(calls, 2));
		// Row 0 is expected DKGRAY and row 1 BLACK. The contact list below is checked the same
		// way.
		assertEquals(Color.DKGRAY, background(calls, 0));
		assertEquals(Color.BLACK, background(calls, 1));
	}

	@Test
	@Config(qualifiers = "ko-rKR")
	public void call_date_in_korean() {
		Phone.load(call("name=Kim\tnumber=01012345678\ttype=2", 12, 7)
				+ call("name=Lee\tnumber=0212345678\ttype=1", 9, 30));
		ListView calls = Phone.start().findViewById(R.id.ListView1);

		// Under ko-rKR the numbers get Korean dashes. The time drops the " : " form and uses the
		// Korean AM/PM word and hour and minute suffixes.
		assertEquals("Kim | 010-1234-5678 | 3/5  오후  12시  7분", Phone.row(calls, 0, TEXTS));
		assertEquals("Lee | 02-1234-5678 | 3/5  오전  9시  30분", Phone.row(calls, 1, TEXTS));
	}

	@Test
	@Config(qualifiers = "ko-rKR")
	public void contact_row_formats_numbers_longer_than_three_characters() {
		// 112 has three characters and is expected unchanged. The eleven-digit number is expected
		// dashed.
		Phone.load(PHONE + "display_name=Ahn\tdata1=112\n" + PHONE + "display_name=Baek\tdata1=01012345678\n");
		ListView contacts = Phone.start().findViewById(R.id.ListView2);

		assertEquals("Ahn | 112", Phone.row(contacts, 0, android.R.id.text1, android.R.id.text2));
		assertEquals("Baek | 010-1234-5678", Phone.row(contacts, 1, android.R.id.text1, android.R.id.text2));
		assertEquals(Color.DKGRAY, background(contacts, 0));
		assertEquals(Color.BLACK, background(contacts, 1));
	}

	@Test
	public void mSize_picks_small_normal_or_large_rows() {
		Phone.load(call("name=Kim\tnumber=01012345678\ttype=2", 12, 7) + PHONE + "display_name=Ahn\tdata1=112\n");
		SS_DialerActivity main = Phone.start();
		ListView calls = main.findViewById(R.id.ListView1);
		ListView contacts = main.findViewById(R.id.ListView2);
		CustomCursorAdapter callRows = (CustomCursorAdapter) calls.getAdapter();
		Custom2CursorAdapter contactRows = (Custom2CursorAdapter) contacts.getAdapter();
		int[] textSizes = { 12, 16, 22 };

		for (int size = 0; size < 3; size++) {
			callRows.mSize = size;
			contactRows.mSize = size;
			// Setting the same adapter again makes each list rebuild its rows with the new mSize.
			// Idling the main looper runs the layout before the sizes are read, and sizes 0, 1 and
			// 2 expect 12, 16 and 22 for both lists.
			calls.setAdapter(callRows);
			contacts.setAdapter(contactRows);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(textSizes[size], ((TextView) calls.getChildAt(0).findViewById(R.id.text3)).getTextSize(), 0);
			assertEquals(textSizes[size], ((TextView) contacts.getChildAt(0).findViewById(android.R.id.text2)).getTextSize(), 0);
		}
	}
}
