/*
 * Shows the device's outgoing calls as plain text. onCreate makes one TextView the whole screen,
 * then getHistory queries the call log and appends one line per call, newest first.
 */
package com.talsanix.OH_Dialer;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.widget.TextView;

public class Call_history extends Activity {

    private TextView tv_history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_history = new TextView(this);
        setContentView(tv_history);
        getHistory();
    }

    private void getHistory() {

        String whereClause = CallLog.Calls.TYPE + "= ?";
        // A null projection returns every column. The type filter is bound as a string argument,
        // so only rows whose type equals the outgoing type come back.
        Cursor cur = getContentResolver().query(CallLog.Calls.CONTENT_URI, null, whereClause,
                new String[] { String.valueOf(CallLog.Calls.OUTGOING_TYPE) },
                "date" + " DESC");
        // When no row matches, moveToFirst returns false and the view stays empty.
        if (cur.moveToFirst() && cur.getCount() > 0) {
            while (!cur.isAfterLast()) {

                String callType = cur.getString(cur.getColumnIndex("type"));
                String callName = cur.getString(cur.getColumnIndex("name"));
                String callNumber = cur.getString(cur.getColumnIndex("number"));
                String callDuration = cur.getString(cur.getColumnIndex("duration"));
                String callnew = cur.getString(cur.getColumnIndex("new"));
                StringBuffer sb = new StringBuffer();
                sb.append("call type=").append(callType);
                sb.append(", cashed name=").append(callName);
                sb.append(", content number=").append(callNumber);
                sb.append(", duration=").append(callDuration);
                sb.append(", new=").append(callnew);
                tv_history.append(sb.append("\n"));
                cur.moveToNext();
            }
        }
        // Closed after the loop, so the cursor's resources are released whether or not any rows
        // were read.
        cur.close();
    }

}
