/*
 * Binds call-log rows into three-line list items with a call-type icon. newView inflates a small,
 * normal or large layout according to mSize. bindView reads the cached name, number, date and type
 * columns and puts placeholders in for a missing name or number. It formats the number through
 * SS_DialerActivity and shows the timestamp as month/day with a 12-hour clock, worded after the
 * language of SS_DialerActivity.sysLocale. The row at cursor position mRow_HL gets a dark grey
 * background and the others black.
 */
package com.talsanix.OH_Dialer;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CustomCursorAdapter extends CursorAdapter {
	 public int mRow_HL = 0;
	 public int mSize = 0;
	 
	 String ch_name;
	 String ch_date;
	 String ch_num;
	 
	    public CustomCursorAdapter (Context cntx, Cursor cursor) {
	        super(cntx, cursor); 
	    }
	 
	    @Override
	    public void bindView(View view, Context context, Cursor cursor) {
	        
	        int col_name = cursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
	        int col_num = cursor.getColumnIndex(CallLog.Calls.NUMBER);
	        int col_date = cursor.getColumnIndex(CallLog.Calls.DATE);
	        int col_type = cursor.getColumnIndex(CallLog.Calls.TYPE);
	        // The type column is read as text and parsed to an int, which picks the icon further
	        // down.
	        int call_type = Integer.parseInt(cursor.getString(col_type));
	        ch_name= cursor.getString(col_name);
       
	        if(ch_name == null) {
	        	// Rows without a cached contact name show this dash placeholder.
	        	ch_name = " - - -";
	        }
	        ch_num= cursor.getString(col_num);
	        // A number that is missing, empty or starts with a minus sign, as for hidden callers, is
	        // shown as the Korean text for no number instead of being formatted.
	        if(ch_num == null || ch_num.length() == 0 || ch_num.subSequence(0,1).equals("-")){
	        	ch_num = "번호 없음";
	        }else{
	        	ch_num = SS_DialerActivity.PhNumber_format(ch_num);
	        }
	        
	        TextView tx_name = (TextView) view.findViewById(android.R.id.text1);
	        TextView tx_number = (TextView) view.findViewById(android.R.id.text2);
	        TextView tx_date = (TextView) view.findViewById(R.id.text3);
	        ImageView tx_icon = (ImageView) view.findViewById(R.id.Image1);
	        
	        
	        // The pattern has fixed width, so each field sits at the known character offsets that
	        // the substrings below rely on.
	        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            // 형식에 맞게 작성 
            long dateLong = cursor.getLong(col_date); 
            Date df = new Date(dateLong);
            // Date 형식으로 변환
            String event_date = sdf.format(df);
            
            // Each two-digit field is rebuilt from its tens digit with any 0 removed, plus its
            // units digit. A month of 07 gives "" + "7" = 7, while 10 keeps its tens digit and
            // stays 10. Minutes lose a leading zero the same way.
            String month = event_date.substring(5, 6).replaceAll("0", "") +
            			event_date.substring(6, 7);
            String day = event_date.substring(8, 9).replaceAll("0", "") +
            			event_date.substring(9, 10);
            String hour = event_date.substring(11, 12).replaceAll("0", "") +
            			event_date.substring(12, 13);
            String min = event_date.substring(14, 15).replaceAll("0", "") +
            			event_date.substring(15, 16);
            // An hour of 00 becomes "" + "0", which parses to 0 and is then shown as 12 below.
            int t_hour = Integer.parseInt(hour);
           
            if(SS_DialerActivity.sysLocale.getLanguage().equals("ko")) {
            	String chk = "오전";
            	// Hours 12 to 23 take the afternoon marker and become 0 to 11; hours 0 to 11 take
            	// the morning marker. Hour 0 of either half is shown as 12.
            	if(t_hour >= 12) {
            		t_hour = t_hour - 12;
            		chk = "오후";
            	}
            	if(t_hour == 0) {
            		t_hour = 12;
            	}
            	event_date = String.format("%s/%s  %s  %d시  %s분", month,day,chk,t_hour,min);
            }else {
            	String chk = "AM";
            	// Same conversion as the Korean branch: hour 15 becomes 3 PM, hour 0 becomes 12
            	// AM, and hour 12 drops to 0 and then shows as 12 PM.
            	if(t_hour >= 12) {
            		t_hour = t_hour - 12;
            		chk = "PM";
            	}
            	if(t_hour == 0) {
            		t_hour = 12;
            	}
            	event_date = String.format("%s/%s  %s  %d : %s", month,day,chk,t_hour,min);
            }
	        tx_date.setText(event_date);
	        tx_name.setText(ch_name);
	        tx_number.setText(ch_num);
	        // Outgoing and incoming calls have their own icons; every other type falls through to
	        // the missed-call icon.
	        if(call_type == CallLog.Calls.OUTGOING_TYPE ) {
	        	tx_icon.setBackgroundResource(R.drawable.og_call1 );
	        }else if(call_type == CallLog.Calls.INCOMING_TYPE ) {
	        	tx_icon.setBackgroundResource(R.drawable.ic_call1 );
	        } else {
	        	 tx_icon.setBackgroundResource(R.drawable.miss_call );
	        }
	      
	        if( cursor.getPosition() == mRow_HL) {
	        	tx_number.setBackgroundColor(Color.DKGRAY);
	        	tx_name.setBackgroundColor(Color.DKGRAY);
	        	tx_date.setBackgroundColor(Color.DKGRAY);
	        }else{
	        	tx_number.setBackgroundColor(Color.BLACK);
	        	tx_name.setBackgroundColor(Color.BLACK);
	        	tx_date.setBackgroundColor(Color.BLACK);
	        }
	    }
	    
	  
	    @Override
	    public View newView(Context context, Cursor cursor, ViewGroup parent) {
	        LayoutInflater inflater = LayoutInflater.from(context);
	        View view ;
	        // Chooses the layout once per newly inflated view. Views the adapter recycles keep the
	        // layout they were created with, so a change to mSize reaches only new views.
	        if(mSize == 0) {
	        	view = inflater.inflate(R.layout.simple_list_3item_small, parent, false);
	        }else if(mSize == 1) {
	        	view = inflater.inflate(R.layout.simple_list_3item, parent, false);
	        }else {
	        	view = inflater.inflate(R.layout.simple_list_3item_large, parent, false);
	        }
	       
	        return view;
	    }
	}
