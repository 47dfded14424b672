/*
 * Helpers that let Robolectric tests drive the app's activities and main looper the way the
 * running program would. launch builds and resumes an activity and then drains the main looper.
 * next and started take the intent the code under test fired and build the activity it names, so a
 * test can follow a chain of screens. until and tick poll a condition between looper runs. until
 * drains the looper and times out on the wall clock. tick moves the looper's test clock in fixed
 * steps, for screens that keep posting animation work.
 */
package com.zenvevan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: drive the app as the program itself joins it (activities started by the code, main looper idled). */
public final class App {

	/**
	 * No instances, only static helpers.
	 */
	private App() {
	}

	/** Creates, starts and resumes the activity with the intent, as the system would. */
	public static <T extends Activity> T launch(Class<T> type, Intent intent) {
		// With no intent, an explicit one naming type is built on the application context. A given
		// intent is passed through unchanged, so its extras reach the activity.
		Intent start = intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), type);
		// setup() runs create, start, post-create and resume, then makes the activity visible, so
		// its views are laid out when this returns.
		T activity = Robolectric.buildActivity(type, start).setup().get();
		// Draining the looper here runs whatever onCreate and onResume posted, before the caller
		// looks at the activity.
		idle();
		return activity;
	}

	/**
	 * Forgets the waiting dialog, a static of BaseGameActivity: one a previous test left showing belongs to that test's
	 * (gone) looper and can't be dismissed in this one.
	 */
	public static void forgetWaitingDialog() throws ReflectiveOperationException {
		// getDeclaredField finds the field whatever its access. setAccessible lifts the access
		// check, and set with a null target writes the static.
		java.lang.reflect.Field waiting = com.welvovex.ui.langquat.BaseGameActivity.class.getDeclaredField("waitingDialog");
		waiting.setAccessible(true);
		waiting.set(null, null);
	}

	/** Runs what is due on the main looper (callbacks posted by the network and HTTP threads). */
	public static void idle() {
		// Runs every task already due on the main looper without moving its clock; tasks posted
		// for later stay queued until later() reaches them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds; fails after timeoutMillis. */
	public static void until(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
		// The deadline is wall-clock time, not looper time, because the background threads run in
		// real time.
		long end = System.currentTimeMillis() + timeoutMillis;
		while (true) {
			// The looper is drained before each check. After the final sleep the condition is
			// still checked once more before the deadline test, so a result that lands late still
			// counts.
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in " + timeoutMillis + " ms");
			}
			// The real sleep gives other threads time to post their next callbacks.
			Thread.sleep(20);
		}
	}

	/** Waits for the activity the code starts next and launches it with the code's own intent. */
	public static Activity next(Activity from, long timeoutMillis) throws Exception {
		// This is a one-element holder because the lambda may only capture effectively final
		// locals. getNextStartedActivity removes the intent from the queue, so it must be kept
		// when first seen.
		final Intent[] started = new Intent[1];
		until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
				timeoutMillis);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
		return launch(type, started[0]);
	}

	/**
	 * For screens whose animations never end (so idle() never returns): moves the test clock on in 20 ms steps until
	 * the condition holds.
	 */
	public static void tick(BooleanSupplier condition) throws InterruptedException {
		// 250 steps of 20 ms: at most 5 s of test clock, plus about 5 s of real sleeping, before
		// giving up.
		for (int i = 0; i < 250; i++) {
			later(20);
			if (condition.getAsBoolean()) {
				return;
			}
			// The real sleep lets other threads post work before the next step.
			Thread.sleep(20);
		}
		throw new AssertionError("condition not met");
	}

	/** Runs the main looper for this much test time. */
	public static void later(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** With the clock ticking: the activity of this type the code starts next, created with the code's own intent. */
	public static <T extends Activity> T started(Class<T> type) throws InterruptedException {
		// Unlike next, the intent's component is not read; the caller's type is used as given. The
		// activity is built without launch's idle(), which would not return on such screens.
		final Intent[] started = new Intent[1];
		tick(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}
}
