/*
 * Checks the main screen under ko-rKR. The call list is expected newest first and the contact list
 * by name, both with dashed numbers. PhNumber_format is expected to follow the locale's country.
 */
package com.talsanix.OH_Dialer;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko-rKR")
public class SS_DialerActivityTest {
	/**
	 * Each is a provider URI plus the tab that Phone.load splits on. The other test classes import
	 * both.
	 */
	static final String CALL = "content://call_log/calls\t";
	static final String PHONE = "content://com.android.contacts/data/phones\t";

	@Test
	public void start_lists_calls_newest_first_and_contacts_by_name() {
		// The rows go in against the expected order: Old is older than New, and Yun sorts after
		// Ahn. Both lists are expected to reverse them.
		Phone.load(CALL + "name=Old\tnumber=0212345678\tdate=1000\ttype=1\n"
				+ CALL + "name=New\tnumber=01012345678\tdate=2000\ttype=2\n"
				+ PHONE + "display_name=Yun\tdata1=01098765432\n"
				+ PHONE + "display_name=Ahn\tdata1=0212345678\n");
		SS_DialerActivity main = Phone.start();

		ListView calls = main.findViewById(R.id.ListView1);
		assertEquals(2, calls.getChildCount());
		assertEquals("New | 010-1234-5678", Phone.row(calls, 0, android.R.id.text1, android.R.id.text2));
		assertEquals("Old | 02-1234-5678", Phone.row(calls, 1, android.R.id.text1, android.R.id.text2));
		ListView contacts = main.findViewById(R.id.ListView2);
		assertEquals(2, contacts.getChildCount());
		assertEquals("Ahn | 02-1234-5678", Phone.row(contacts, 0, android.R.id.text1, android.R.id.text2));
		assertEquals("Yun | 010-9876-5432", Phone.row(contacts, 1, android.R.id.text1, android.R.id.text2));
	}

	@Test
	public void PhNumber_format_follows_the_country_of_the_system_locale() {
		// Phone.load("") only registers the providers. Phone.start has to run before the asserts
		// because onCreate sets the sysLocale that PhNumber_format reads.
		Phone.load("");
		Phone.start();
		assertEquals("010-1234-5678", SS_DialerActivity.PhNumber_format("01012345678"));
		assertEquals("02-1234-5678", SS_DialerActivity.PhNumber_format("0212345678"));
		// A string that can't be formatted is expected back unchanged.
		assertEquals("abc", SS_DialerActivity.PhNumber_format("abc"));
	}
}
