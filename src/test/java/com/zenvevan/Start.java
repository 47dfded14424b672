/*
 * Runs the app from ZingLogin against the servers StandIns.start() brings up. It follows each
 * activity the code starts until the screen is no longer a ZingLogin. The screen reached is
 * reported by class name and by the text of every visible TextView in its window, then drawn into
 * a PNG. The servers are stopped in finally, so a failed run does not leave them to later tests.
 */
package com.zenvevan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.standin.StandIns;
import com.welvovex.ui.langquat.ZingLogin;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: `mvn -B test -Dtest=Start` (README). Starts the stand-in servers with the data in stubs/data, launches the
 * manifest's launcher through LQ, lets the start chain run to the login screen, prints the texts it shows and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class Start {

	@Test
	public void start() throws Exception {
		StandIns standIns = StandIns.start();
		try {
			// A null intent makes App.launch build the plain start intent.
			Activity screen = App.launch(ZingLogin.class, null);
			// At most five hops, each waiting up to 10 s for the next started activity. The loop
			// stops as soon as the screen is not a ZingLogin; after five hops the last screen is
			// reported, whatever it is.
			for (int i = 0; i < 5 && screen instanceof ZingLogin; i++) {
				screen = App.next(screen, 10000);
			}
			System.out.println("Screen: " + screen.getClass().getName());
			View decor = screen.getWindow().getDecorView();
			print(decor);
			// Sized from the decor view, which setup() has already measured and laid out. The
			// NATIVE graphics mode is what makes draw put real pixels into the bitmap.
			Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(bitmap));
			// A relative path, so the file lands under target in the test run's working directory.
			File png = new File("target/start.png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screenshot: " + png.getAbsolutePath());
		} finally {
			standIns.stop();
		}
	}

	private static void print(View view) {
		// An invisible or gone view is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty field is shown as its hint in brackets; a field with no hint prints as
			// "[null]".
			String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
			System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
		}
		if (view instanceof ViewGroup) {
			// Depth-first in child order, so the texts print in layout order.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
