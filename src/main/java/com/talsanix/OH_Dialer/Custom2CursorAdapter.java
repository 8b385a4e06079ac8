/*
 * Binds contact rows into two-line list items. newView inflates one of three layouts chosen by
 * mSize, and bindView fills in the name and a formatted number. The row whose cursor position
 * equals mRow_HL is painted dark grey and every other row black, so a change to either field shows
 * only on rows bound afterwards.
 */
package com.talsanix.OH_Dialer;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

public class Custom2CursorAdapter extends CursorAdapter {
	 /**
	  * Cursor position of the highlighted row; the default 0 marks the first row.
	  */
	 public int mRow_HL = 0;
	 /**
	  * Layout size read in newView: 0 is small, 1 is normal, and any other value is large.
	  */
	 public int mSize = 0;
	 public static Cursor t_cu;
	 
	 String ch_name;
	 String ch_num;
	 
	    public Custom2CursorAdapter (Context cntx, Cursor cursor) {
	        super(cntx, cursor); 
	    }
	 
	
	    @Override
	    public void bindView(View view, Context context, Cursor cursor) {
	        TextView tx_name = (TextView) view.findViewById(android.R.id.text1);
	        TextView tx_number = (TextView) view.findViewById(android.R.id.text2);
	        
	        int col_name = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
	        int col_num = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
	     
        	ch_name= cursor.getString(col_name); 
        	ch_num= cursor.getString(col_num);
	       
	        tx_name.setText(ch_name);
	        if(ch_num != null) {
	        	// Numbers of three characters or fewer are shown as stored, without the formatter.
	        	if(ch_num.length() > 3) {
	        		ch_num = SS_DialerActivity.PhNumber_format(ch_num);
	        	}
	        	tx_number.setText(ch_num);
	        }else {
	        	// Cleared explicitly because list views are reused, so a row without a number
	        	// would otherwise keep an earlier row's text.
	        	tx_number.setText("");
	        }
	      
	        if( cursor.getPosition() == mRow_HL) {
	        	tx_number.setBackgroundColor(Color.DKGRAY);
	        	tx_name.setBackgroundColor(Color.DKGRAY);
	        	
	        }else{
	        	tx_number.setBackgroundColor(Color.BLACK);
	        	tx_name.setBackgroundColor(Color.BLACK);
	        }
	    }
	 
	  
	 
	    @Override
	    public View newView(Context context, Cursor cursor, ViewGroup parent) {
	        LayoutInflater inflater = LayoutInflater.from(context);
	        View view ;
	        if(mSize == 0) {
	 
	        view = inflater.inflate(R.layout.simple_list_2item_small, parent, false);
	        }else if(mSize == 1) {
	        	view = inflater.inflate(R.layout.simple_list_2item, parent, false);
	        }else {
	        	view = inflater.inflate(R.layout.simple_list_2item_large, parent, false);
	        }
	        return view;
	    }
}
