package com.talsanix.OH_Dialer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.ListView;

import java.util.Locale;

/**
 * The main screen: the call log, newest first, over the phone contacts, by name; CallHistory opens
 * the outgoing call history.
 */
public class SS_DialerActivity extends Activity {
	public static Locale sysLocale;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sysLocale = getResources().getConfiguration().locale;
		setContentView(R.layout.main);

		ListView callList = (ListView) findViewById(R.id.ListView1);
		callList.setAdapter(new CustomCursorAdapter(this, getContentResolver().query(
				CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DEFAULT_SORT_ORDER)));
		ListView contactList = (ListView) findViewById(R.id.ListView2);
		contactList.setAdapter(new Custom2CursorAdapter(this, getContentResolver().query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null,
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));

		findViewById(R.id.CallHistory).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(SS_DialerActivity.this, Call_history.class));
			}
		});
	}

	// Formats a number by the rules of sysLocale's country; one that can't be formatted comes back as given.
	public static String PhNumber_format(String number) {
		String formatted = PhoneNumberUtils.formatNumber(number, sysLocale.getCountry());
		return formatted == null ? number : formatted;
	}
}
