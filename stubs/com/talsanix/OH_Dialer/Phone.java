package com.talsanix.OH_Dialer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Stand-in for the phone around the app: registers the stand-in providers, fills them from a data file
 * (-Dphone.data), applies an optional locale (-Dphone.locale, e.g. ko-rKR) and starts SS_DialerActivity as
 * the launcher would; prints the rows that each list shows and saves the screen as target/main.png,
 * then presses CallHistory, prints the text of the screen that opens and saves it as target/call_history.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

	/** Registers the providers and inserts each line: a content URI, then tab-separated column=value pairs. */
	public static void load(String data) {
		Robolectric.setupContentProvider(PhoneProvider.class, CallLog.AUTHORITY);
		Robolectric.setupContentProvider(PhoneProvider.class, ContactsContract.AUTHORITY);
		for (String line : data.split("\n")) {
			if (line.trim().isEmpty()) continue;
			String[] fields = line.split("\t");
			ContentValues values = new ContentValues();
			for (int i = 1; i < fields.length; i++) {
				String[] pair = fields[i].split("=", 2);
				values.put(pair[0], pair[1]);
			}
			RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse(fields[0]), values);
		}
	}

	/** Starts the main screen as the launcher would. */
	public static SS_DialerActivity start() {
		return show(SS_DialerActivity.class, null);
	}

	/** Presses the button and starts the activity that it asks for, as the system would. */
	public static Activity press(Activity screen, int button) throws ClassNotFoundException {
		screen.findViewById(button).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		return show(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	/** Creates the activity, shows it and lets it lay out. */
	private static <T extends Activity> T show(Class<T> activity, Intent intent) {
		T shown = Robolectric.buildActivity(activity, intent).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		return shown;
	}

	/** The text of a screen whose content is one TextView. */
	public static String text(Activity screen) {
		return ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}

	/** The texts of the views with these ids in the list's shown row at index. */
	public static String row(ListView list, int index, int... ids) {
		View row = list.getChildAt(index);
		StringBuilder sb = new StringBuilder();
		for (int id : ids) {
			sb.append(sb.length() == 0 ? "" : " | ").append(((TextView) row.findViewById(id)).getText());
		}
		return sb.toString();
	}

	@Test
	public void start_the_app() throws Exception {
		String locale = System.getProperty("phone.locale");
		if (locale != null) RuntimeEnvironment.setQualifiers("+" + locale);
		load(new String(Files.readAllBytes(Paths.get(System.getProperty("phone.data", "stubs/sample.tsv"))),
				StandardCharsets.UTF_8));
		SS_DialerActivity main = start();
		print(main, R.id.ListView1, android.R.id.text1, android.R.id.text2, R.id.text3);
		print(main, R.id.ListView2, android.R.id.text1, android.R.id.text2);
		save(main, "target/main.png");

		Activity history = press(main, R.id.CallHistory);
		System.out.println(history.getTitle() + ":\n" + text(history));
		save(history, "target/call_history.png");
	}

	private static void print(Activity activity, int listId, int... ids) {
		ListView list = (ListView) activity.findViewById(listId);
		System.out.println(activity.getResources().getResourceEntryName(listId) + ":");
		for (int i = 0; i < list.getChildCount(); i++) {
			System.out.println("  " + row(list, i, ids));
		}
	}

	private static void save(Activity activity, String path) throws IOException {
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved as " + path);
	}
}
