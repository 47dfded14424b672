/*
 * Base activity for the game's screens, holding the state they share: screen metrics, fonts, sound
 * and invite settings, and the current system message. It also provides helpers that scale view
 * sizes from fixed reference dimensions, builds the app's dialogs and toasts, and drives a
 * system-message bar. Login and game entry run getIpToLogin, then attemptLogin, then goToGame,
 * which talks to GameClient and GameManager and shows a LoadingDialog along the way. onCreate
 * fills the shared DisplayMetrics in landscape order and derives textScale, so every scale helper
 * depends on at least one onCreate having run. onResume marks the activity current, wakes waiters
 * on resumeLock and rebinds GameManager to this activity's handler. Connection prompts replace one
 * tracked MessageDialog rather than stacking.
 */
package com.welvovex.ui.langquat;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvovex.game.CreateTableOption;
import com.welvovex.game.GameActivity;
import com.welvovex.headchat.ChatHeadService;
import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.welvovex.ui.dautruong.TableCreateNew;
import com.welvovex.ui.fun52.Lobby52Fun;
import com.welvovex.ui.threeC.InviteDialog;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.brilalia.game.bacay.BacayTableManager;
import com.brilalia.game.bacay.PlayingTableBacay;
import com.brilalia.game.binh.PlayingTableBinh;
import com.brilalia.game.chan.PlayingTableChan;
import com.brilalia.game.tala.PlayingTableTala;
import com.brilalia.listener.ActionListener;
import com.brilalia.listener.DialogFactory;
import com.brilalia.listener.Dismissible;
import com.brilalia.listener.MarkerInterface;
import com.zenvevan.ChatBaseActivity;
import com.zenvevan.ConfigEntry;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.TableInfo;
import com.brilalia.handler.GameClient;
import com.brilalia.ui.dialogs.InviteJoinFbGroupDialog;
import com.brilalia.ui.dialogs.LoadingDialog;
import com.brilalia.ui.dialogs.MessageDialog;
import com.brilalia.ui.dialogs.ThreeOptionDialog;
import com.brilalia.util.MoneyFormat;
import com.brilalia.util.SoundPlayer;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract because each screen supplies its own Handler through getHandler; onAction answers a
 * forced logout and createDialog is the DialogFactory entry point for simple OK messages.
 */
public abstract class BaseGameActivity extends FragmentActivity implements ActionListener, DialogFactory {

    /**
     * Typefaces are loaded from assets once in the first onCreate and then reused by every later
     * activity, because the fields are static and only filled while null.
     */
    public static Typeface typefaceAmbrosia;
    public static Typeface typefaceFacebook;
    private static Typeface typefaceHuongque;
    private static Typeface typefaceSathu;
    public static Typeface typefaceBrush;
    /**
     * Set in onCreate: true only when the landscape height is under 300 px and height divided by
     * width is under 1.4, which after the landscape swap always holds, so only the height test
     * matters in practice.
     */
    public static boolean isSmallScreen = false;
    /**
     * Derived in onCreate from the landscape width plus height divided by about 57.2, converted to
     * sp, then multiplied by 0.9 and divided by the system font scale; for 800x480 at
     * scaledDensity 1.5 and font scale 1.0 that gives 1280 / 57.2 ≈ 22.4 px, about 14.9 sp, then
     * about 13.4.
     */
    public static float textScale;
    /**
     * Holds the HTML text that setSystemMessage built; static so the same banner reappears on
     * whichever screen next runs updateSystemMessage in onResume.
     */
    public static String systemMessage = "";
    /**
     * Set in both onStart and onResume, so it names the last activity to come forward; it is null
     * until the first one starts.
     */
    private static BaseGameActivity currentActivity;
    /**
     * Every onResume calls notifyAll on this object, so a thread can wait on it until some
     * activity is back in the foreground.
     */
    public final static Object resumeLock = new Object();
    /**
     * One instance is shared by every activity and overwritten in each onCreate with
     * landscape-ordered values (width ≥ height); all the scale helpers read it directly.
     */
    public static DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * Static so that only one spinner exists across all screens; showWaitingDialog dismisses any
     * previous one before creating another.
     */
    static ProgressDialog waitingDialog = null;
    public static boolean soundOn = true;
    public static boolean acceptInvites = true;
    public static boolean vibrateEnabled = true;
    public static boolean dayMode = true;
    public static boolean compoundMode = false;
    public static boolean decreaseMode = false;
    /**
     * Created once, in the first onCreate, with that activity passed in; it is posted 60 seconds
     * after a waiting dialog appears and removed whenever the dialog is dismissed or replaced.
     */
    private static Runnable timeoutRunnable;
    protected TextView systemMsgView;
    /**
     * Holds whichever countdown is currently driving the message bar; both message paths cancel it
     * first so two timers never animate the same view.
     */
    public CountDownTimer messageTimer;
    protected ImageButton backButton;
    /**
     * Invite dialogs still on screen, oldest first; each show method dismisses and drops the
     * oldest once more than two are held, so at most three stay open.
     */
    static ArrayList pendingInviteDialogs = new ArrayList();
    /**
     * Target height for the message bar's slide-open animation, 5% of screen height; it is
     * computed at construction, before this instance's onCreate, from whatever the shared metrics
     * held at that moment.
     */
    public int messageTopMargin = (int) (getScreenMetrics().heightPixels * .05f);
    public CallbackManager facebookCallbackManager;
    public Dialog renameDialog;
    /**
     * Copied at construction from the shared metrics, so these reflect the values left by an
     * earlier onCreate rather than this activity's own.
     */
    public final int screenWidth = displayMetrics.widthPixels;
    public final int screenHeight = displayMetrics.heightPixels;
    /**
     * Receives each animated height value from showSystemMessage's ValueAnimator and applies it to
     * the message bar.
     */
    public ValueAnimator.AnimatorUpdateListener messageAnimListener = new SizeUpdateListener(BaseGameActivity.this);
    /**
     * The last short toast from showToast; it is cancelled before the next one so rapid messages
     * replace each other instead of queueing.
     */
    private Toast toast;
    /**
     * The single tracked prompt for logout, exit and connection states; each of those methods
     * dismisses it before building a new one.
     */
    private MessageDialog currentDialog = null;
    /**
     * Registered in onCreate and again in onStart when null; onStop unregisters it and resets it
     * to null so the next onStart registers a fresh one.
     */
    private NetworkReceiver connectivityReceiver = null;
    boolean hasPendingRequest = false;

    /**
     * Returns the activity recorded by the last onStart or onResume; null before any activity has
     * started.
     */
    public static BaseGameActivity getInstance() {
        return currentActivity;
    }

    /**
     * Divides by the shared metrics' scaledDensity, so 30 px at scaledDensity 1.5 gives 20 sp; it
     * reads the static metrics, not this display's.
     */
    public static float pxToSp(float px) {
        return px / displayMetrics.scaledDensity;
    }

    /**
     * Draws an opaque oval the size of the bitmap, then draws the bitmap with SRC_IN so only
     * pixels inside the oval remain; a non-square input therefore gives an ellipse. The input
     * bitmap is recycled, so the caller must not draw it afterwards.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Starts from a fully transparent canvas so everything outside the oval stays transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.RED);
        canvas.drawOval(rectF, paint);

        // SRC_IN keeps source pixels only where the destination (the oval just drawn) is opaque;
        // the colour of that oval does not show in the result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // Recycling here frees the source's pixel memory immediately; any other reference to it
        // becomes unusable.
        bitmap.recycle();

        return output;
    }

    /**
     * Clips the bitmap to a rounded rectangle with a 5 dp corner radius and then strokes a 2 dp
     * white border over the edge; on any exception it returns the default avatar decoded through
     * currentActivity instead. Unlike toCircleBitmap it leaves the input bitmap alone.
     */
    public static Bitmap toRoundedBitmap(Bitmap bitmap, int pixels, int color_round, int width_round, Context context) {
        Bitmap output = null;
        try {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            // Converts dp to px with the context's own density, so at density 2.0 the border is 4
            // px wide and the corner radius is 10 px.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
            int rounded = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());

            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);

            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawRoundRect(rectF, rounded, rounded, paint);

            // Only the pixels of the bitmap that fall inside the white rounded rectangle are kept.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);

            // The border is drawn after the clipped image so it sits on top of the image's edge;
            // the paint still has SRC_IN set, so the stroke only lands where the image is already
            // opaque.
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            canvas.drawRoundRect(rectF, rounded, rounded, paint);
        } catch (Exception e) {
            e.printStackTrace();
            // This fallback needs currentActivity to be non-null, which holds only after some
            // activity has started.
            return BitmapFactory.decodeResource(
                    currentActivity.getResources(),
                    R.drawable.default_avatar);
        }
        return output;
    }

    /**
     * Static counterpart of getScreenMetrics for callers that only have an Activity; it fills the
     * shared instance only when the field is null and otherwise returns the values left by
     * onCreate.
     */
    public static DisplayMetrics getDisplayMetrics2(Activity activty) {
        if (displayMetrics == null) {
            activty.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        }
        return displayMetrics;
    }

    /**
     * Joins lines without any separator, so line breaks in the body are dropped; any exception
     * ends reading and returns what was collected so far, which is an empty string if nothing was
     * read.
     */
    private static String readStream(InputStream is) {
        String line;
        StringBuilder total = new StringBuilder();
        try {
            // The reader decodes as UTF-8 with an 8-character buffer.
            BufferedReader rd = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);

            while ((line = rd.readLine()) != null) {
                total.append(line);
            }
            // The stream is closed only when reading finishes normally.
            is.close();
        } catch (Exception e) {

        }

        return total.toString();
    }

    /**
     * A negative index builds a per-username avatar URL on a fixed external host and asks for the
     * smaller image below Honeycomb; a zero or positive index goes to getAvatarUrl, which can
     * return null for server types it does not list.
     */
    public static String buildAvatarUrl(String username, int serverAvatarP) {
        String url = "";
        if (serverAvatarP < 0) {
            url = "http://s120.avatar.zdn.vn/avatar_files/5/3/f/9/" + username + "_160_2.jpg";
            int sdk = android.os.Build.VERSION.SDK_INT;
            // Pre-Honeycomb devices get the smaller image variant from a different host path.
            if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
                url = "http://1.1.s50.avatar.zdn.vn/avatar_files/5/3/f/9/" + username + "_50_2.jpg";
            }
            System.out.println("build avatar: " + url);
        } else {
            url = getAvatarUrl(serverAvatarP);
            System.out.println("build avatar: " + url);
        }
        return url;
    }

    /**
     * Performs a blocking HTTP GET and returns the body text, or an empty string on any failure,
     * so it must not run on the main thread. Around the request it posts tasks to the current
     * activity's handler: ChatSendTask with mesageSend before sending, ReconnectTask once a
     * response arrives, and ChatSendLeaveTask with message only for exceptions other than
     * ClientProtocolException and IOException.
     */
    public static String fetchUrlContent(String url, String mesageSend, String message) {
        try {
            // Posted before the request, so this task runs on the UI thread while the network call
            // is still in progress.
            GameManager.getCurrentActivity().getHandler().post(new ChatSendTask(mesageSend));
            HttpClient httpclient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url);
            HttpResponse httpResponse = httpclient.execute(httpGet);
            if (httpResponse != null) {
                // Posted for any non-null response, whatever its status code.
                GameManager.getCurrentActivity().getHandler().post(new ReconnectTask());
                return readStream(httpResponse.getEntity().getContent());
            }

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Protocol and I/O failures only print a stack trace; every other exception, including
            // one thrown by the handler posts, leads here.
            GameManager.getCurrentActivity().getHandler().post(new ChatSendLeaveTask(message));
        }
        return "";
    }

    /**
     * Walks the tree depth first and adds a group's matching descendants before checking the group
     * itself; tags are compared with equals, so only a tag equal to the given String matches.
     */
    public static ArrayList findViewsByTag(ViewGroup parent, String tag) {
        ArrayList views = new ArrayList();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                // Recursion covers nested groups of any depth, so a match inside a child layout is
                // found without separate calls.
                views.addAll(findViewsByTag((ViewGroup) child, tag));
            }
            final Object tagObj = child.getTag();
            if (tagObj != null && tagObj.equals(tag)) {
                views.add(child);
            }
        }
        return views;
    }

    /**
     * Enters the chosen game. The id maps to a name suffix for the loading message; ids listed in
     * LQ.tableList are refused with a toast. Otherwise the id is stored in GameManager and in
     * preferences under "gameid", which attemptLogin reads back when it is given 0. A join request
     * is sent over the existing connection only when it points at GameClient.HOST; otherwise a
     * fresh login starts. Ids not in the switch still proceed, just with an empty suffix.
     */
    private void goToGame(int gameId) {
        String str = "";
        // The suffix is only used for the loading dialog text; the id itself is what later drives
        // server calls and openGameTable.
        switch (gameId) {
            case 8002:
                str = " ba cây";
                break;
            case 8003:
                str = " xì tố";
                break;
            case 8004:
                str = " binh";
                break;
            case 8005:
                str = " tiến lên";
                break;
            case 8006:
                str = " phỏm";
                break;
            case 8007:
                str = " chắn";
                break;
            case 8009:
                str = "caro";
                break;
            case 8010:
                str = " liêng";
                break;
            case 8012:
                str = " sâm";
                break;
            case 8013:
                str = " xóc đĩa";
                break;
            default:
                break;
        }
        com.crashlytics.android.Crashlytics.log(Log.ERROR, "SPRO", "GO TO GAME");
        // The int is boxed for contains, so this matches Integer entries in LQ.tableList.
        if (LQ.tableList.contains(gameId)) {
            showToast(getString(R.string.disable_game));
            return;
        }
        // Written both to memory and synchronously to preferences, so the choice survives a
        // restart and connectDefault can reuse it.
        GameManager.gameId = gameId;
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt("gameid", GameManager.gameId).commit();
        // If attemptLogin has just switched GameClient.HOST to another server, currentHost no
        // longer matches and a new login is made even while connected.
        if (GameClient.currentHost.equalsIgnoreCase(GameClient.HOST)) {
            if (GameClient.getInstance().isConnected()) {
                GameClient.getInstance().sendJoinGame();
            } else {
                GameManager.getInstance().login(GameManager.gameId);
            }
        } else
            GameManager.getInstance().login(GameManager.gameId);

        // The message is set on LoadingDialog.currentInstance right after this block, so a dialog
        // is created and shown here whenever none is currently showing.
        if (LoadingDialog.currentInstance == null || !LoadingDialog.currentInstance.isShowing) {
            com.crashlytics.android.Crashlytics.log(Log.ERROR, "SPRO", "SPRO NULL");
            LoadingDialog ld = new LoadingDialog(this);
            ld.show();
        }
        LoadingDialog.currentInstance.setMessage(getString(R.string.c3_home_logintogame) + str);
    }

    /**
     * Disconnects, stops the floating chat service and brings the login screen to the top with
     * CLEAR_TOP and SINGLE_TOP, passing "shutdown" so that screen can tell this apart from a plain
     * restart; restartToLogin uses NEW_TASK and sends no extra.
     */
    public static void logoutAndShutdown(Context context) {
        GameClient.getInstance().disconnect();
        context.stopService(new Intent(context, ChatHeadService.class));
        Intent i = new Intent(context, ZingLogin.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("shutdown", true);
        context.startActivity(i);
    }

    /**
     * Draws a five-star rating in half-star steps: star / 2 full stars followed by one half star
     * when star is odd, and empty stars after that. The layout must be a RelativeLayout, since
     * each child's LayoutParams are cast to RelativeLayout.LayoutParams. The size argument does
     * not change the output; every star is 20 px and placed 20 px apart.
     */
    public static void showStars(Context context, int star, ViewGroup layout, int sizeT) {

        ImageView[] img_star = new ImageView[5];
        for (int i = 0; i < img_star.length; i++) {
            img_star[i] = new ImageView(context);
        }
        layout.removeAllViews();
        // For star = 7: c = 3 and d = 1, so indices 0 to 2 get star_1, index 3 gets star_null, and
        // index 4 keeps star_0; star = 10 fills all five.
        int c = star / 2;
        int d = star % 2;
        System.out.println("size : " + 100);
        for (int i = 0; i < img_star.length; i++) {
            layout.addView(img_star[i]);
            img_star[i].setImageResource(R.drawable.star_0);
            // For star = 1, c is 0, so only the first slot changes, to the half image; star 0
            // leaves all five slots empty.
            if (star > 0) {
                if (c == 0) {
                    if (d == 1) {
                        img_star[0].setImageResource(R.drawable.star_null);
                    } else {
                        img_star[0].setImageResource(R.drawable.star_1);
                    }
                } else {
                    if (d == 1) {
                        // Re-applied on every pass, so the half star at index c survives the
                        // star_0 reset when the loop reaches it.
                        img_star[c].setImageResource(R.drawable.star_null);
                    }
                    if (i <= c - 1) {
                        img_star[i].setImageResource(R.drawable.star_1);
                    }
                }
            }
            // The cast works because addView on a RelativeLayout gives the child
            // RelativeLayout.LayoutParams.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_star[i]
                    .getLayoutParams();
            // Margins are raw pixels, not scaled, so the row is always 100 px wide regardless of
            // screen density.
            layoutParams.leftMargin = i * (20);
            ViewGroup.LayoutParams layoutParams2 = img_star[i].getLayoutParams();
            layoutParams2.width = 20;
            layoutParams2.height = 20;
            img_star[i].setLayoutParams(layoutParams2);
        }
        layout.requestLayout();
    }

    /**
     * Views that are not TextViews are ignored; Button and EditText extend TextView, so they are
     * resized. The size is in sp.
     */
    public static void setViewTextSize(View view, float size) {
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(size);
        }

    }

    /**
     * Scales from an 800 px reference width with a 1.575 factor, so h = 20 on a 1600 px wide
     * screen gives 20 × 1.575 × 2 = 63 px; it edits the existing LayoutParams in place without
     * requesting layout, so the change appears on the next layout pass.
     */
    public static void setViewHeightScaled(View view, int h) {
        view.getLayoutParams().height = (int) (h * 1.575f * (displayMetrics.widthPixels / 800f));
    }

    /**
     * Both dimensions use the width-based factor, so a square design stays square.
     */
    public static void setViewSizeScaled(View view, int w, int h) {
        view.getLayoutParams().width = scaleWidth(w);
        view.getLayoutParams().height = scaleWidth(h);
    }

    /**
     * Group children are visited before their own TextView check, so nested text at any depth gets
     * the same sp size.
     */
    public static void setTextSizeRecursive(ViewGroup parent, float size) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                setTextSizeRecursive((ViewGroup) child, size);
            }
            if (child instanceof TextView) {
                ((TextView) child).setTextSize(size);
            }
        }
    }

    public static void setTextColorRecursive(ViewGroup parent, int color) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                setTextColorRecursive((ViewGroup) child, color);
            }
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    /**
     * TextViews get the font directly and groups recurse; any other view is given the font through
     * a reflective setTypeface(Typeface) call, and views without such a method are skipped
     * silently. Null arguments make it return at once.
     */
    public static final void setTypefaceRecursive(ViewGroup v, Typeface f, boolean b) {
        if (v == null || f == null)
            return;
        View child;
        int count = v.getChildCount();
        for (int i = 0; i < count; i++) {
            child = v.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(f);
            } else if (child instanceof ViewGroup) {
                setTypefaceRecursive((ViewGroup) child, f, true);
            } else {
                try {
                    child.getClass().getMethod("setTypeface", Typeface.class).invoke(child, f);
                } catch (final Exception e) {
                }
            }
        }
    }

    /**
     * Only tagged views that are TextViews change; other tagged views are left alone.
     */
    public static void setTextSizeByTag(ViewGroup parent, String tag, float size) {
        ArrayList arrayList = findViewsByTag(parent, tag);
        for (Object object : arrayList) {
            if (object instanceof TextView) {
                ((TextView) object).setTextSize(size);
            }
        }
    }

    public static void setTextSizeAll(View[] arrayView, float size) {
        for (View view : arrayView) {
            setViewTextSize(view, size);
        }
    }

    /**
     * Applies the height-based scale to each view in turn; setSizeAll and setWidthAll below do the
     * same for both dimensions and for width.
     */
    public static void setHeightAll(View[] arrayView, int h) {
        for (View view : arrayView) {
            setViewHeightByHeight(view, h);
        }
    }

    public static void setSizeAll(View[] arrayView, int w, int h) {
        for (View view : arrayView) {
            setViewSizeByHeight(view, w, h);
        }
    }

    /**
     * Like logoutAndShutdown but starts the login screen with NEW_TASK, so it also works from a
     * non-activity Context, and it sends no "shutdown" extra.
     */
    public static void restartToLogin(Context context) {
        GameClient.getInstance().disconnect();
        context.stopService(new Intent(context, ChatHeadService.class));
        Intent i = new Intent(context, ZingLogin.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

    }

    /**
     * Scales from a 480 px reference height: h = 40 on a 720 px high screen gives 40 × 1.575 × 1.5
     * = 94.5, stored as 94.
     */
    public static void setViewHeightByHeight(View view, int h) {
        view.getLayoutParams().height = (int) (h * 1.575f * (displayMetrics.heightPixels / 480f));
    }

    public static void setViewSizeByHeight(View view, int w, int h) {
        view.getLayoutParams().width = scaleHeight(w);
        view.getLayoutParams().height = scaleHeight(h);
    }

    public static void setWidthAll(View[] arrayView, int w) {
        for (View view : arrayView) {
            setViewWidthByHeight(view, w);
        }
    }

    /**
     * Resets the VIP prompt and overwrites the saved login in preferences, so no auto-login can
     * reuse it. It then disconnects, logs out of Facebook, stops the chat service and opens the
     * login screen in a cleared task. Preferences are read through GameManager's current activity,
     * not the context passed in.
     */
    public static void clearLoginAndLogout(Context context) {
        GameManager.resetVipPrompt();
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(GameManager.getCurrentActivity());
        // Each value is committed separately and synchronously, so all three are on disk before
        // the disconnect below.
        pre.edit().putBoolean("SLIVZ", false).commit();
        pre.edit().putString("username", "1").commit();
        pre.edit().putString("password", "").commit();
        GameClient.getInstance().disconnect();
        // Facebook login is cleared too, so the next login screen cannot silently resume a
        // Facebook session.
        if (LoginManager.getInstance() != null)
            LoginManager.getInstance().logOut();
        context.stopService(new Intent(context, ChatHeadService.class));
        Intent i = new Intent(context, ZingLogin.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public static void setViewWidthScaled(View view, int w) {
        view.getLayoutParams().width = (int) (w * 1.575f * (displayMetrics.widthPixels / 800f));
    }

    public static void setViewWidthByHeight(View view, int w) {
        view.getLayoutParams().width = (int) (w * 1.575f * (displayMetrics.heightPixels / 480f));
    }

    /**
     * Returns true as soon as Wi-Fi or mobile data reports connected, and otherwise falls back to
     * the active network, which covers other transports; with no active network it returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean con = true;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null NetworkInfo, which a device without that radio can return, counts the same as
        // disconnected.
        if (mWifi == null || !mWifi.isConnected()) {
            NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mMobile == null || !mMobile.isConnected()) {
                NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                con = isConnected;
            }

        }
        return con;
    }

    /**
     * Margins use the height-based scale; the view must sit in a RelativeLayout or the cast
     * throws. The other margin setters follow the same rule.
     */
    public static void setLeftMargin(View view, int margin) {
        ((RelativeLayout.LayoutParams) view.getLayoutParams()).leftMargin = scaleHeight(margin);
    }

    public static void setTopMargin(View view, int margin) {
        ((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin = scaleHeight(margin);
    }

    /**
     * On an 800 px wide screen this is h × 1.575, so 100 becomes 157.
     */
    public static int scaleWidth(int h) {
        return (int) (h * 1.575f * (displayMetrics.widthPixels / 800f));
    }

    public static void setBottomMargin(View view, int margin) {
        ((RelativeLayout.LayoutParams) view.getLayoutParams()).bottomMargin = scaleHeight(margin);
    }

    /**
     * Sends one service message of the form {"evt":"inviteF","data":lstFriend}; the friend list
     * string is passed through unchanged.
     */
    protected static void sendInviteFriend(String lstFriend) {
        try {
            JSONObject json = new JSONObject();
            json.put("evt", "inviteF");
            json.put("data", lstFriend);
            GameClient.getInstance().sendServiceRequest(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On a 1080 px high screen, 100 becomes 100 × 1.575 × 2.25 = 354.375, stored as 354.
     */
    public static int scaleHeight(int h) {
        return (int) (h * 1.575f * (displayMetrics.heightPixels / 480f));
    }

    public static void setRightMargin(View view, int margin) {
        ((RelativeLayout.LayoutParams) view.getLayoutParams()).rightMargin = scaleHeight(margin);
    }

    /**
     * Returns a numbered avatar URL for the listed server types and null for any other, so callers
     * must handle null.
     */
    public static String getAvatarUrl(int id) {
    	String url = null;
		if(LQ.serverType == GameType.langquat || LQ.serverType == GameType.c3
                || LQ.serverType == GameType.fun52 || LQ.serverType == GameType.c3kh
                || LQ.serverType == GameType.c3lao || LQ.serverType == GameType.c3gold) {
			url = "http://services.cardavatars.example/mservices/avatars/" + id + ".png";
		} else if(LQ.serverType == GameType.dautruong) {
			// For this server type the index wraps into 1 to 30: id 47 gives 47 % 30 + 1 = 18.
			url = "http://mobile.arenagame.example/avatars/" + (id % 30 + 1) + ".png";
		} else {
			url = null;
		}
		return url;
    }

    public static void setTopMarginScaled(View view, int margin) {
        ((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin = scaleWidth(margin);
    }

    /**
     * Shortens amounts with K and M suffixes. 0 gives an empty string and anything below 1000,
     * including negatives, is printed as is. Exact thousands or millions use an integer, so 5000
     * gives "5K". Others are rounded half-up to two decimals: 1234 gives "1.23K" and 2,345,678
     * gives "2.35M".
     */
    public static String formatNumber(int number) {
        String result = "";
        if (number == 0) {
            result = "";
        } else if (number < 1000) {
            result = number + "";
        } else if (number % 1000 == 0 && number < 1000 * 1000) {
            int number2 = number / 1000;
            result = number2 + "K";
        } else if (number % 1000 != 0 && number < 1000 * 1000) {
            // The quotient is computed as a float before BigDecimal rounds it, so the result
            // carries float precision.
            float number2 = new BigDecimal(number / 1000f).setScale(2,
                    BigDecimal.ROUND_HALF_UP).floatValue();
            result = number2 + "K";
        } else if (number >= 1000 * 1000 && number % (1000 * 1000) == 0) {
            int number2 = number / (1000 * 1000);
            result = number2 + "M";
        } else if (number >= 1000 * 1000 && number % (1000 * 1000) != 0) {
            float number2 = new BigDecimal(number / (1000f * 1000f))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            result = number2 + "M";
        }

        return result;
    }

    /**
     * Runs when the server forces a logout. It replaces the tracked dialog with a prompt that
     * cannot be dismissed by back or by tapping outside, offering logout or reconnect; its size is
     * 90% by 40% of the screen height.
     */
    @Override
    public final void onAction() {
        dismissCurrentDialog();
        currentDialog = new MessageDialog(this);
        currentDialog.setMessage(getString(R.string.c3_forcedLogoutPromt));
        currentDialog.setPositiveText(getString(R.string.logout));
        currentDialog.setNegativeText(getString(R.string.c3_setting_txt_reconect));
        currentDialog.setPositiveListener(new DialogLobbyListener(BaseGameActivity.this, currentDialog));
        currentDialog.setNegativeListener(new DialogRestartListener(BaseGameActivity.this, currentDialog));
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setCancelable(false);
        currentDialog.showWithSize(
                (int) (getScreenMetrics().heightPixels * .9f),
                (int) (getScreenMetrics().heightPixels * .4f));
    }

    /**
     * Shows the stored systemMessage in the way that fits the screen type. Chat and game screens
     * delegate to showSystemMessage, and only for text longer than one character. Marker screens
     * fade the bar out when the text is empty; otherwise they fade it in, set the text and start a
     * 300-second pulse ticking each minute. Other screens just bring the bar to the front.
     */
    public final void updateSystemMessage() {
        if (messageTimer != null)
            messageTimer.cancel();
        systemMsgView.bringToFront();
        // Chat and game screens return here, so the marker fade logic below never applies to them.
        if ((this instanceof ChatBaseActivity) || (this instanceof GameActivity)) {
            if (systemMessage.length() > 1) {
                showSystemMessage(systemMessage);
            }
            return;
        }
        if (this instanceof MarkerInterface) {
            if (systemMessage.length() <= 0) {
                ObjectAnimator.ofFloat(systemMsgView, "alpha", new float[]{0f}).setDuration(1000L).start();
            } else {

                ObjectAnimator.ofFloat(systemMsgView, "alpha", new float[]{0f, 1f}).setDuration(1000L).start();
                // Leading spaces push the text in from the edge before the marquee starts
                // scrolling.
                systemMsgView.setText(Html
                        .fromHtml("           " + systemMessage));
                // A 300-second countdown ticking every 60 seconds; it replaces the timer cancelled
                // above.
                messageTimer = new PulseTimer(this, (long) 300000, (long) 60000).start();
            }
        }
    }

    /**
     * Opens the support page in the Facebook app when it is installed. Versions at or above the
     * checked version code get a web-modal link and older ones a page link; if the app is missing,
     * NameNotFoundException sends the URL to any browser instead.
     */
    public final void openFacebookPage() {
        try {
            // The package lookup throws when the app is not installed, which selects the browser
            // fallback.
            if (getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                Uri uri = Uri.parse("fb://facewebmodal/f?href=" + LQ.supportUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + LQ.siteUrl)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Passes the plain URL to whichever app handles it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LQ.supportUrl)));
        }
    }

    /**
     * Same pattern as openFacebookPage, using the group link fields instead of the page ones.
     */
    public final void openFacebookGroup() {
        try {
            if (getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                Uri uri = Uri.parse("fb://facewebmodal/f?href=" + LQ.paymentUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://groups/" + LQ.shareUrl)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LQ.paymentUrl)));
        }
    }

    /**
     * Binds the marker screens' message bar: text size is 4% of screen height converted to sp, and
     * alpha starts at 0 so the bar stays invisible until updateSystemMessage fades it in.
     */
    public void initSystemMessageView() {
        systemMsgView = (TextView) findViewById(R.id.tvSystemMsg);
        // Sized from screen height rather than from textScale, so the bar matches the screen
        // whatever the font setting.
        float textSize = BaseGameActivity.pxToSp(getScreenMetrics().heightPixels * 0.04f);
        systemMsgView.setTextSize(textSize);
        systemMsgView.setOnClickListener(null);
        // Uses the compatibility ViewHelper so alpha works on API levels below Honeycomb too.
        com.nineoldandroids.view.ViewHelper.setAlpha(systemMsgView, 0.0F);
        systemMsgView.setOnClickListener(new SendTextClickListener(this));
    }

    /**
     * Errors from dismissing, such as a dialog whose window is already gone, are swallowed; the
     * field keeps pointing at the old dialog until it is replaced.
     */
    public final void dismissCurrentDialog() {
        try {
            if (currentDialog != null)
                currentDialog.dismiss();
        } catch (IllegalArgumentException iae) {
        } catch (Exception ex) {
        }
    }

    /**
     * Shows the shared spinner with the generic processing text and the same 60-second timeout.
     */
    public final ProgressDialog showProcessingDialog() {
        return showWaitingDialog(getString(R.string.processing));
    }

    /**
     * Removing the timeout callback as well stops it from firing later against a spinner that has
     * already closed.
     */
    public final void dismissWaitingDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            com.crashlytics.android.Crashlytics.log(Log.INFO, "Waitting Dialog", "Showing wd dismissed");
            waitingDialog.dismiss();
        }
        // Runs even when no dialog was showing, so a stale timeout is always cleared.
        getHandler().removeCallbacks(timeoutRunnable);
    }

    /**
     * Instance form of logoutAndShutdown, using the application context for the intent.
     */
    public final void logoutToLogin() {
        GameClient.getInstance().disconnect();
        stopService(new Intent(this, ChatHeadService.class));
        Intent i = new Intent(this.getApplicationContext(), ZingLogin.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("shutdown", true);
        startActivity(i);
    }

    /**
     * Instance form of restartToLogin.
     */
    public final void restartToLoginScreen() {
        GameClient.getInstance().disconnect();
        stopService(new Intent(this, ChatHeadService.class));
        Intent i = new Intent(this.getApplicationContext(), ZingLogin.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * Offers reconnect or cancel in a tracked dialog that cannot be dismissed by back or by
     * tapping outside; reconnect goes to RestartDialogClickListener.
     */
    protected final void showExitWarning() {
        String string = getString(R.string.c3_exitWarningPromt);
        dismissCurrentDialog();
        currentDialog = new MessageDialog(this);
        currentDialog.setMessage(string);
        currentDialog.setPositiveText(getString(R.string.c3_setting_txt_reconect));
        currentDialog.setNegativeText(getString(R.string.c3_btn_huy));
        // The positive button is labelled reconnect, so accepting restarts rather than exits.
        currentDialog.setPositiveListener(new RestartDialogClickListener(BaseGameActivity.this, currentDialog));
        currentDialog.setNegativeListener(new RequestCallback(BaseGameActivity.this, currentDialog));
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setCancelable(false);
        currentDialog.showWithSize((int) (getScreenMetrics().heightPixels * .9f), (int)
                (getScreenMetrics().heightPixels * .4f));
    }

    /**
     * Clears the saved credentials as well as the session; see clearLoginAndLogout.
     */
    public final void logout() {
        clearLoginAndLogout(getApplicationContext());
    }

    /**
     * Looks at the last entry of GameManager's players array. If its id equals the current table
     * id, it shows the spinner and sends a create-table request whose game-type number depends on
     * gameId; otherwise it sends a "pctable" service request. An empty array does nothing.
     */
    public final void resumeTable() {
        if (GameManager.getInstance().players.length > 0) {
            // Only the last entry is checked.
            TableInfo tableInfo = GameManager.getInstance().players[GameManager.getInstance().players.length - 1];

            // Matching ids lead to a create-table request; a mismatch asks the server with
            // "pctable" instead.
            if (GameManager.tableId == tableInfo.getId()) {
                showWaitingDialog(getString(R.string.processing));
                // The default 4 covers gameIds not listed; 8002, 8010 and 8008 select 9, while
                // 8012 and 8003 select 5, so gameId 8010 sends 9.
                int gameType = 4;
                if (GameManager.gameId == 8004)
                    gameType = 4;
                else if (GameManager.gameId == 8002)
                    gameType = 9;
                else if (GameManager.gameId == 8005)
                    gameType = 4;
                else if (GameManager.gameId == 8012)
                    gameType = 5;
                else if (GameManager.gameId == 8010)
                    gameType = 9;
                else if (GameManager.gameId == 8006
                        || GameManager.gameId == 8007)
                    gameType = 4;
                else if (GameManager.gameId == 8003)
                    gameType = 5;
                else if (GameManager.gameId == 8008)
                    gameType = 9;
                try {
                    GameClient.getInstance().sendCreateTable(5, 0, gameType, 0,
                            new JSONObject().put("Type", BacayTableManager.MODE_THIRD));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // The request carries only the event name.
                try {
                    JSONObject json = new JSONObject();
                    json.put("evt", "pctable");
                    GameClient.getInstance().sendServiceRequest(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The langquat server type has its own table-creation screen; every other type shares
     * TableCreateNew.
     */
    public final void openCreateTable() {
        if (LQ.serverType == GameType.langquat)
            startActivity(new Intent(this, CreateTableOption.class));
        else
            startActivity(new Intent(this, TableCreateNew.class));
    }

    /**
     * Passing 0 makes attemptLogin fall back to the game id saved in preferences.
     */
    public final void connectDefault() {
        getIpToLogin(0);
    }

    /**
     * Returns the shared landscape-ordered metrics that onCreate fills; it queries the display
     * only when the field is null.
     */
    public final DisplayMetrics getScreenMetrics() {
        if (displayMetrics == null) {
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics;
    }

    /**
     * Opens app screen 16 with request code 1, which openAppScreen can refuse.
     */
    public final void openSpecialFragment() {
        openAppScreen(16, 1);
    }

    /**
     * The dialog is not stored in currentDialog, so dismissCurrentDialog leaves it open; the
     * ratios are passed to showWithRatio.
     */
    public final void showLeaveTableDialog() {
        String string = getString(R.string.c3_leave_table);
        MessageDialog dialog = new MessageDialog(this);
        dialog.setMessage(string);
        dialog.setPositiveText(getString(R.string.c3_nap_txt_naptien));
        dialog.setPositiveListener(new DialogActionListener(this, dialog));
        dialog.setNegativeText(getString(R.string.c3_btn_huy));
        dialog.setNegativeListener(new DialogDismissListener(this, dialog));
        dialog.showWithRatio(0.95f, 0.45f);
    }

    /**
     * Asynchronous Graph GET of the user's pending app requests with the current access token;
     * GiftRequestCallback receives the result.
     */
    protected final void requestAppRequests() {
        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/apprequests",
                null,
                HttpMethod.GET,
                new GiftRequestCallback(BaseGameActivity.this));
        request.executeAsync();
    }

    /**
     * Asynchronous Graph DELETE of one request by id; the result goes to EmptyGraphCallback.
     */
    public final void deleteRequest(String requestId) {
        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/" + requestId,
                null,
                HttpMethod.DELETE,
                new EmptyGraphCallback(BaseGameActivity.this)
        ).executeAsync();
    }

    /**
     * Runs only when a Facebook token exists and LQ.accountPhone is set, and clears that field
     * once the request is queued, so one value triggers one request.
     */
    protected final void handleIncomingRequest() {
        if (AccessToken.getCurrentAccessToken() != null
                && LQ.accountPhone != null) {
            showToast("Incoming request");
            String requestId = LQ.accountPhone;
            new GraphRequest(

                    AccessToken.getCurrentAccessToken(),
                    "/{app-request-id}",
                    null,
                    HttpMethod.GET,
                    new FriendsCallback(BaseGameActivity.this)).executeAsync();
            // Cleared right after the asynchronous call starts, before its callback runs.
            LQ.accountPhone = null;
        }
    }

    /**
     * Builds a non-cancelable nickname dialog sized from a 320 × 200 design at the height-based
     * scale; the window size is set to the same numbers so the frame fits the content.
     * NicknameSubmitListener reads the EditText when OK is tapped, and renameDialog is kept in a
     * public field.
     */
    public final void showRenameDialog() {
        renameDialog = new Dialog(this);
        renameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        renameDialog.setContentView(R.layout.dialog_rename);

        renameDialog.setCanceledOnTouchOutside(false);
        renameDialog.setCancelable(false);
        RelativeLayout root = (RelativeLayout) renameDialog
                .findViewById(R.id.root);

        TextView title = (TextView) renameDialog.findViewById(R.id.title);
        final EditText edt = (EditText) renameDialog.findViewById(R.id.edt);
        Button bt_ok = (Button) renameDialog.findViewById(R.id.bt_ok);
        TextView tvNote = (TextView) renameDialog.findViewById(R.id.note);

        // Root and window are scaled identically so the background fills the dialog exactly.
        setViewSizeByHeight(root, 320, 200);

        setTopMarginScaled(title, 10);

        setTopMarginScaled(edt, 20);
        setLeftMargin(edt, 20);
        setViewSizeByHeight(edt, 150, 25);

        setViewSizeByHeight(bt_ok, 90, 25);
        setRightMargin(bt_ok, 20);

        setTopMarginScaled(tvNote, 20);
        root.setBackgroundResource(R.drawable.bg_readingmail_52fun);
        bt_ok.setBackgroundResource(R.drawable.bg_button_52fun);

        tvNote.setText("Nếu bạn đã từng có tài khoản ở CardClub, chúng tôi sẽ hỗ trợ chuyển Gold và cấp VIP sang tài khoản này.");
        // No extract UI and no fullscreen keep the keyboard from covering the dialog in landscape;
        // the IME action is Done.
        edt.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN
                | EditorInfo.IME_ACTION_DONE);
        bt_ok.setOnClickListener(new NicknameSubmitListener(this, edt));
        // Window attributes are set after setContentView so the dialog window takes the scaled
        // size instead of wrapping its content.
        WindowManager.LayoutParams layoutParams = renameDialog.getWindow().getAttributes();
        layoutParams.width = scaleHeight(320);
        layoutParams.height = scaleHeight(200);
        renameDialog.getWindow().setAttributes(layoutParams);
        renameDialog.show();
        // Gravity is set after show and centres the sized window.
        renameDialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Subclasses must return a ready handler by the time super.onCreate runs, because onCreate
     * clears it and hands it to GameManager; the waiting-dialog timeout is also posted on it.
     */
    public abstract Handler getHandler();

    /**
     * Shows a single-button dialog that OK dismisses; the message goes through MoneyFormat and the
     * size comes from width and height ratios.
     */
    public final MessageDialog showMessageDialog(String message,
                                                 float ratioWidth, float ratioHeight) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setMessage(MoneyFormat.format(message));
        dialog.setPositiveText(getString(R.string.dialog_ok));
        dialog.hideNegativeButton();
        dialog.setPositiveListener(new DismissDialogListener(this, dialog));
        dialog.setCanceledOnTouchOutside(false);
        dialog.showWithRatio(ratioWidth, ratioHeight);
        return dialog;
    }

    /**
     * Not final, so a screen can show messages its own way; by default it shows a short toast.
     */
    public void showMessage(String message) {
        showToast(message);
    }

    public final void setTextSizeById(int id, float size) {
        View view = findViewById(id);
        setViewTextSize(view, size);
    }

    /**
     * Both dimensions use the width-based factor, the same as setViewSizeScaled.
     */
    public final void setSizeById(int id, int w, int h) {
        findViewById(id).getLayoutParams().width = (int) (w * 1.575f * (displayMetrics.widthPixels / 800f));
        findViewById(id).getLayoutParams().height = (int) (h * 1.575f
                * (displayMetrics.widthPixels / 800f));
    }

    /**
     * Same half-star logic as showStars, but each star is one fifth of the layout's current width;
     * before layout that width is 0, so every star gets zero size. A 100 px wide layout gives 20
     * px stars at 0, 20, 40, 60 and 80.
     */
    public final void drawStarsByWidth(final int star, final ViewGroup layout) {
        ImageView[] img_star = new ImageView[5];
        for (int i = 0; i < img_star.length; i++) {
            img_star[i] = new ImageView(this);
        }
        layout.removeAllViews();
        int c = star / 2;
        int d = star % 2;
        // getWidth reflects the last layout pass, so this should be called after the layout has
        // been measured.
        int size = layout.getWidth();
        System.out.println("size : " + size);
        for (int i = 0; i < img_star.length; i++) {
            layout.addView(img_star[i]);
            img_star[i].setImageResource(R.drawable.star_0);
            if (star > 0) {
                if (c == 0) {
                    if (d == 1) {
                        img_star[0].setImageResource(R.drawable.star_null);
                    } else {
                        img_star[0].setImageResource(R.drawable.star_1);
                    }
                } else {
                    if (d == 1) {
                        img_star[c].setImageResource(R.drawable.star_null);
                    }
                    if (i <= c - 1) {
                        img_star[i].setImageResource(R.drawable.star_1);
                    }
                }
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_star[i]
                    .getLayoutParams();
            layoutParams.leftMargin = i * (size / 5);
            ViewGroup.LayoutParams layoutParams2 = img_star[i].getLayoutParams();
            layoutParams2.width = size / 5;
            layoutParams2.height = size / 5;
            img_star[i].setLayoutParams(layoutParams2);
        }
        layout.requestLayout();
    }

    /**
     * Like drawStarsByWidth but with the width given in pixels; integer division rounds down, so
     * sizeT 123 gives 24 px stars.
     */
    public final void drawStarsBySize(final int star, final ViewGroup layout,
                                      int sizeT) {

        ImageView[] img_star = new ImageView[5];
        for (int i = 0; i < img_star.length; i++) {
            img_star[i] = new ImageView(this);
        }
        layout.removeAllViews();
        int c = star / 2;
        int d = star % 2;
        System.out.println("size : " + sizeT);
        for (int i = 0; i < img_star.length; i++) {
            layout.addView(img_star[i]);
            img_star[i].setImageResource(R.drawable.star_0);
            if (star > 0) {
                if (c == 0) {
                    if (d == 1) {
                        img_star[0].setImageResource(R.drawable.star_null);
                    } else {
                        img_star[0].setImageResource(R.drawable.star_1);
                    }
                } else {
                    if (d == 1) {
                        img_star[c].setImageResource(R.drawable.star_null);
                    }
                    if (i <= c - 1) {
                        img_star[i].setImageResource(R.drawable.star_1);
                    }
                }
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_star[i]
                    .getLayoutParams();
            // The stars start at multiples of sizeT / 5, so a remainder of up to 4 px is left
            // unused at the right.
            layoutParams.leftMargin = i * (sizeT / 5);
            ViewGroup.LayoutParams layoutParams2 = img_star[i].getLayoutParams();
            layoutParams2.width = sizeT / 5;
            layoutParams2.height = sizeT / 5;
            img_star[i].setLayoutParams(layoutParams2);
        }
        layout.requestLayout();
    }

    /**
     * Only the image view is passed on; the name view does not change.
     */
    public final void loadAvatar(ImageView avatar, TextView nameView, String fbId) {
        loadAvatars(new ImageView[]{avatar}, fbId);
    }

    /**
     * Picks a loader. New servers use the universal image loader with a fade listener. On the c3
     * server type, screens that are not chat or game use the same loader with a blur listener.
     * Everything else goes through ImageUtils with the default avatar as placeholder.
     */
    public final void loadImage(ImageView avatar, String url, boolean isNewServer) {
        if (isNewServer) {
            // The listener receives the loaded bitmap and applies the fade to this image view.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, avatar, new ImageFadeListener(this, avatar));
        } else if (!(this instanceof ChatBaseActivity) && !(this instanceof GameActivity)
                && LQ.serverType == GameType.c3) {
            // Chat and game screens are left out of this branch and use the plain loader below.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, avatar, new ImageBlurListener(this, avatar));
        } else {
            // The default avatar resource is passed as the placeholder.
            com.image.loader.ImageUtils.loadImage(avatar, url, R.drawable.default_avatar);
        }
    }

    /**
     * Logs the call, then starts the activity; the result comes back through onActivityResult.
     */
    public final void openActivityForResult(Class<?> cls, int requestCode) {
        com.crashlytics.android.Crashlytics.log(Log.INFO, "INTENT FOR RESULT", "CALLED");
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * Wraps the formatted message in a per-server-type colour and shows it. Marker screens fade
     * the bar in and run a 45-second timer. Chat and game screens slide the bar open to
     * messageTopMargin. Text that fits is shown as is under a 6-second timer; longer text is
     * padded for the marquee under a 10-second timer. Other screens only bring the bar to the
     * front.
     */
    public final void showSystemMessage(String message) {
        String formatted = MoneyFormat.format(message);
        String html;
        // c3, c3lao and c3kh share one colour, while c3gold, fun52 and the remaining types each
        // get their own.
        if (LQ.serverType == GameType.langquat) {
            html = "<font color='#ffff00'>" + formatted + "</font>";
        } else if (LQ.serverType != GameType.c3
                && LQ.serverType != GameType.c3lao
                && LQ.serverType != GameType.c3kh) {
            if (LQ.serverType == GameType.c3gold) {
                html = "<font color='#891b0c'>" + formatted + "</font>";
            } else if (LQ.serverType == GameType.fun52) {
                html = "<font color='#d3ffce'>" + formatted + "</font>";
            } else {
                html = "<font color='#800000'>" + formatted + "</font>";
            }
        } else {
            html = "<font color='#bbffff'>" + formatted + "</font>";
        }
        // Cancelling first keeps an older timer from acting on the new text.
        if (messageTimer != null)
            messageTimer.cancel();
        systemMsgView.bringToFront();
        // Marker screens use the fade path; screens that are neither marker nor chat nor game show
        // nothing.
        if (!(this instanceof ChatBaseActivity) && !(this instanceof GameActivity)) {
            if (this instanceof MarkerInterface) {
                ObjectAnimator.ofFloat(systemMsgView, "alpha", new float[]{0f, 1f}).setDuration(1000L).start();
                systemMsgView.setText(Html.fromHtml("  " + html));
                messageTimer = new IdleBlinkTimer(this, 45000L, 45000L).start();
            }
        } else {
            // slide the message bar open to its full height
            ValueAnimator animator = ValueAnimator.ofInt(new int[]{systemMsgView.getLayoutParams().height, messageTopMargin});
            // The listener applies each intermediate height, so the bar grows from its current
            // height, 0 after onCreate, to messageTopMargin over 600 ms.
            animator.addUpdateListener(messageAnimListener);
            animator.setDuration(600L);
            animator.start();
            Rect bounds = new Rect();
            // The width is measured on the markup string with its tags included, in the bar's
            // current paint.
            systemMsgView.getPaint().getTextBounds(html, 0, html.length(), bounds);
            // This compares against the LayoutParams width, not the measured width.
            if (bounds.width() < systemMsgView.getLayoutParams().width) {
                systemMsgView.setText(Html.fromHtml(html));
                messageTimer = new FlashTimer(this, 6000L, 1000L).start();
            } else {
                // TextView only runs a marquee while selected, so clearing the selection stops
                // scrolling at this point.
                systemMsgView.setSelected(false);
                systemMsgView.setText(Html.fromHtml("               " + html));
                messageTimer = new HighlightTimer(this, 10000L, 1000L).start();
            }
        }
    }

    /**
     * Shows a table invite only while the screen is a Lobby52Fun that is not finishing. The
     * langquat server type gets accept, deny and always-deny buttons; other types get accept and
     * deny with the ivpContainer shown. The /name/, /ag/ and /tablestake/ placeholders are filled
     * with the nickname and the formatted amounts plus the brand name.
     */
    public final void showJoinInvite(String nickname, int amount, int tableId, int tableStake) {
        if (this instanceof Lobby52Fun && !isFinishing()) {
            if (LQ.serverType == GameType.langquat) {
                ThreeOptionDialog dialog = new ThreeOptionDialog(this);
                dialog.setPositiveText(getString(R.string.accept_join_game));
                dialog.setNegativeText(getString(R.string.deny_join_game));
                dialog.setNeutralText(getString(R.string.always_deney_join_game));
                dialog.setPositiveListener(new LeaveRoomListener(this, dialog, tableId));
                dialog.setNegativeListener(new DialogCancelListener2(this, dialog));
                dialog.setNeutralListener(new ClearSettingsListener(this, dialog));
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                // Each replace substitutes every occurrence of its placeholder in the template
                // string.
                dialog.setMessage(getString(R.string.invite_mesage).replace("/name/", nickname)
                        .replace("/ag/", MoneyFormat.format(amount) + " " + LQ.getBrandName())
                        .replace("/tablestake/", MoneyFormat.format(tableStake) + " "
                                + LQ.getBrandName()));
                dialog.showWithSize(scaleHeight(280), scaleHeight(120));
                // With three dialogs already held, the oldest is dismissed and removed before the
                // new one is added, so the count stays at three.
                if (pendingInviteDialogs.size() > 2) {
                    ((Dismissible) pendingInviteDialogs.get(0)).dismiss();
                    pendingInviteDialogs.remove(0);
                }
                pendingInviteDialogs.add(dialog);
            } else {
                MessageDialog dialog = new MessageDialog(this);
                dialog.setPositiveText(getString(R.string.accept_join_game));
                dialog.setNegativeText(getString(R.string.deny_join_game));
                dialog.setPositiveListener(new RetryDialogClickListener(this, dialog, tableId));
                dialog.setNegativeListener(new DialogCancelListener3(this, dialog));
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.invite_mesage).replace("/name/", nickname)
                        .replace("/ag/", MoneyFormat.format(amount) + " " + LQ.getBrandName())
                        .replace("/tablestake/", MoneyFormat.format(tableStake) + " "
                                + LQ.getBrandName()));
                // Only this variant shows the extra container inside the dialog.
                dialog.ivpContainer.setVisibility(View.VISIBLE);
                dialog.showWithRatio(0.95f, 0.55f);
                if (pendingInviteDialogs.size() > 2) {
                    ((Dismissible) pendingInviteDialogs.get(0)).dismiss();
                    pendingInviteDialogs.remove(0);
                }
                pendingInviteDialogs.add(dialog);
            }
        }
    }

    /**
     * Applies the same sp size to every id; an id not in the layout makes findViewById return
     * null, which setViewTextSize ignores.
     */
    public final void setTextSizeIds(int[] arrayId, float size) {
        for (int id : arrayId) {
            setTextSizeById(id, size);
        }
    }

    /**
     * Uses the height-based scale for every id; an id missing from the layout throws a
     * NullPointerException.
     */
    public final void setSizeIds(int[] arrayId, int w, int h) {
        for (int id : arrayId) {
            setSizeByHeightId(id, w, h);
        }
    }

    /**
     * A value containing "/" is treated as a complete URL and loaded as is. Anything else is taken
     * as a Facebook user id and turned into a 200 × 200 Graph picture URL. fbId must be non-null.
     */
    public final void loadAvatars(ImageView[] arrImg, String fbId) {
        boolean isNewServer = LQ.isNewServer();
        // Any slash counts, so a relative path is also loaded as a URL.
        if (fbId.contains("/")) {
            for (ImageView avatar : arrImg) {
                loadImage(avatar, fbId, isNewServer);
            }
        } else {

            // redirect=true makes the Graph endpoint answer with the image itself, so the loader
            // can fetch this URL directly.
            String srcBG = "https://graph.facebook.com/v2.3/" + fbId
                    + "/picture?width=200&height=200&redirect=true";
            for (ImageView avatar : arrImg) {
                loadImage(avatar, srcBG, isNewServer);
            }
        }
    }

    /**
     * Screen 16 is refused with a dialog while LQ.tableList contains 1002. Otherwise
     * SpecialFragmentActivity opens with the id in the "appcode" extra, and isShow serves as the
     * request code.
     */
    public final void openAppScreen(int id, int isShow) {
        // The int is boxed, so only an Integer 1002 in the list blocks the screen.
        if (id == 16 && LQ.tableList.contains(1002)) {
            createDialog(getString(R.string.chuc_nang_dang_hoan_thien));
        } else {
            Intent intent = new Intent(this, SpecialFragmentActivity.class);
            intent.putExtra("appcode", id);
            // isShow must be zero or more, since startActivityForResult gets no result for a
            // negative code.
            startActivityForResult(intent, isShow);
        }

    }

    /**
     * Both dimensions use the height-based factor; setSizeIds calls this for each id.
     */
    public final void setSizeByHeightId(int id, int w, int h) {
        findViewById(id).getLayoutParams().width = (int) (w * 1.575f * (displayMetrics.heightPixels / 480f));
        findViewById(id).getLayoutParams().height = (int) (h * 1.575f * (displayMetrics.heightPixels / 480f));
    }

    /**
     * The loading dialog is dismissed after the new activity is launched, so it stays visible
     * during the switch.
     */
    public final void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
        // Dismisses whatever LoadingDialog.currentInstance refers to.
        if (LoadingDialog.currentInstance != null) {
            LoadingDialog.currentInstance.dismiss();
        }
    }

    /**
     * Stores a formatted, colour-wrapped message as the shared systemMessage and shows it at once.
     * Text that already contains "<font" keeps its own colour. The c3gold type falls into the last
     * branch here, although showSystemMessage gives it a colour of its own.
     */
    public final void setSystemMessage(String msg) {
        systemMessage = MoneyFormat.format(msg);
        // A plain substring check, so any "<font" anywhere in the text skips the wrapping.
        if (!systemMessage.contains("<font")) {
            if (LQ.serverType == GameType.langquat)
                systemMessage = "<font color='#ffff00'>" + systemMessage
                        + "</font>";
            else if (LQ.serverType == GameType.c3
                    || LQ.serverType == GameType.c3kh
                    || LQ.serverType == GameType.c3lao)
                systemMessage = "<font color='#bbffff'>" + systemMessage
                        + "</font>";
            else if (LQ.serverType == GameType.fun52)
                systemMessage = "<font color='#d3ffce'>" + systemMessage + "</font>";
            else
                systemMessage = "<font color='#800000'>" + systemMessage
                        + "</font>";
        }
        // The update applies to this screen right away; other screens pick up the stored text in
        // their next onResume.
        updateSystemMessage();
    }

    /**
     * Invite variant built on InviteDialog, shown only on a Lobby52Fun that is not finishing. Here
     * the negative button accepts, the neutral button declines and the positive button always
     * declines. The parameter order is amount, tableStake, tableId, unlike showJoinInvite's
     * amount, tableId, tableStake.
     */
    public final void showTableInvite(final String nickname, int amount,
                                      final int tableStake, final int tableId) {
        if (this instanceof Lobby52Fun && !isFinishing()) {
            InviteDialog dialog = new InviteDialog(this);
            // Button roles differ from the other invite dialogs: the negative button carries the
            // accept label.
            dialog.setNegativeText(getString(R.string.c3_taoban_txt_dongy));
            dialog.setNegativeClickListener(new RetryDialogClickListener2(this, dialog, tableId));
            dialog.setNeutralText(getString(R.string.deny_join_game));
            dialog.setNeutralClickListener(new DialogDismissListener2(this, dialog));
            dialog.setPositiveText(getString(R.string.always_deney_join_game));
            dialog.setPositiveClickListener(new ClearSessionClickListener(this, dialog));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // The nickname is bolded in brackets and the stake shown in yellow bold, with no brand
            // suffix.
            String name = "[<b>" + nickname + "</b>]";
            String value = "[<font color='yellow'><b>"
                    + MoneyFormat.format(tableStake) + "</b></font>]";

            // Newlines become <br> because the content is rendered as HTML, which would otherwise
            // collapse them.
            dialog.setContentText(getString(R.string.invite_mesage).replace("/name/", name)
                    .replace("/ag/", MoneyFormat.format(amount)).replace("/tablestake/", value)
                    .replace("\n", "<br>"));
            dialog.showWithSize(scaleHeight(330), scaleHeight(170));
            // Same rule as showJoinInvite: at most three invite dialogs stay open.
            if (pendingInviteDialogs.size() > 2) {
                Dismissible dlg = (Dismissible) pendingInviteDialogs.get(0);
                dlg.dismiss();
                pendingInviteDialogs.remove(0);
            }
            pendingInviteDialogs.add(dialog);
        }
    }

    /**
     * Replaces the shared spinner and re-arms its 60-second timeout on every screen except
     * ZingLogin. If the activity is finishing no dialog is created and the previous,
     * already-dismissed dialog (or null) is returned. The back key can close the spinner, but
     * touching outside cannot.
     */
    public final ProgressDialog showWaitingDialog(String message) {
        com.crashlytics.android.Crashlytics.log(Log.INFO, "Waitting Dialog", "Showing wd: " + message);
        // The previous spinner may belong to another activity, since the field is static.
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        // Removing the old callback first means only the newest spinner's timeout can fire.
        getHandler().removeCallbacks(timeoutRunnable);
        // A finishing activity cannot show a dialog, so none is created.
        if (!isFinishing()) {
            waitingDialog = new ProgressDialog(this);
            waitingDialog.setMessage(message);
            waitingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Back closes the spinner but leaves the timeout pending.
            waitingDialog.setCancelable(true);
            waitingDialog.setCanceledOnTouchOutside(false);
            waitingDialog.show();
            // The login screen waits without a timeout.
            if (!(this instanceof ZingLogin)) {
                getHandler().postDelayed(timeoutRunnable, 60000L);
            }
        }
        return waitingDialog;
    }

    /**
     * Opens the table screen for GameManager.gameId. 8004 opens for a result with request code
     * 800, a few ids have dedicated screens and several share GameActivity; ids not listed open
     * nothing.
     */
    public void openGameTable() {
        if (GameManager.gameId == 8004) {
            // Only this game opens with a request code; its result reaches onActivityResult.
            openActivityForResult(PlayingTableBinh.class, 800);
        } else if (GameManager.gameId == 8002) {
            openActivity(PlayingTableBacay.class);
        } else if (GameManager.gameId == 8005) {
            openActivity(GameActivity.class);
        } else if (GameManager.gameId == 8012) {
            openActivity(GameActivity.class);
        } else if (GameManager.gameId == 8010) {
            openActivity(GameActivity.class);
        } else if (GameManager.gameId == 8006) {
            openActivity(PlayingTableTala.class);
        } else if (GameManager.gameId == 8007) {
            openActivity(PlayingTableChan.class);
        } else if (GameManager.gameId == 8003) {
            openActivity(GameActivity.class);
        } else if (GameManager.gameId == 8008) {
            openActivity(GameActivity.class);
        }
    }

    /**
     * Uses the height-based factor and, like the other id setters, throws when the id is not in
     * the layout.
     */
    public final void setHeightById(int id, int h) {
        findViewById(id).getLayoutParams().height = (int) (h * 1.575f * (displayMetrics.heightPixels / 480f));
    }

    /**
     * Replaces the tracked dialog with exit or continue-playing buttons; isWarning switches to the
     * warning text used by showExitWarning.
     */
    public final void showExitDialog(boolean isWarning) {
        dismissCurrentDialog();
        currentDialog = new MessageDialog(this);
        currentDialog.setPositiveText(getString(R.string.c3_lobby_txt_thoat));
        currentDialog.setNegativeText(getString(R.string.c3_lobby_txt_choitiep));
        currentDialog.setPositiveListener(new CancelDialogClickListener(BaseGameActivity.this, currentDialog));
        currentDialog.setNegativeListener(new DismissDialogListener(BaseGameActivity.this, currentDialog));
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setCancelable(false);
        String content = getString(R.string.c3_exitPromt);
        // The warning text swaps in only when isWarning is true; the buttons stay the same.
        if (isWarning)
            content = getString(R.string.c3_exitWarningPromt);
        currentDialog.setMessage(content);
        currentDialog.showWithSize(
                (int) (getScreenMetrics().heightPixels * .9f),
                (int) (getScreenMetrics().heightPixels * .4f));
    }

    /**
     * Checks whether a per-user server lookup is needed before logging in. When an update flag is
     * set and LQ.lastError is non-empty, that field is used as a URL template with %username%
     * replaced. A loading dialog is shown and the URL fetched asynchronously, with ProfileCallback
     * receiving the result and the game id. Otherwise attemptLogin runs directly.
     */
    public final void getIpToLogin(int gameId) {
        System.out.println("getIpToLogin");
        // Both conditions must hold; an empty or null template goes straight to attemptLogin.
        if (LQ.updateAvailable
                && LQ.lastError != null
                && LQ.lastError.length() > 0) {
            // Every %username% in the template is replaced with GameManager's current username.
            String urlGetIpByUser = LQ.lastError.replace(
                    "%username%", GameManager.getInstance().getUsername());
            System.out.println("urlGetIpByUser: " + urlGetIpByUser);
            new LoadingDialog(this).show();
            new com.net.http.client.HttpClient2().get(urlGetIpByUser, new ProfileCallback(this,
                    gameId));
        } else {
            // The same gameId is passed through, so 0 still means the saved game.
            attemptLogin(gameId);
        }
    }

    /**
     * Width-based counterpart of setWidthByHeightId.
     */
    public final void setWidthById(int id, int w) {
        findViewById(id).getLayoutParams().width = (int) (w * 1.575f * (displayMetrics.widthPixels / 800f));
    }

    /**
     * Most server types get a standard short toast, and a newer one cancels the older. The c3lao
     * type gets a custom layout with a Lao font and a bottom offset scaled from 60. Those custom
     * toasts skip MoneyFormat and are not tracked, so they can queue up.
     */
    public final void showToast(String message) {
        if (LQ.serverType != GameType.c3lao) {
            // Cancelling first lets rapid calls replace each other instead of waiting in the toast
            // queue.
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(this, MoneyFormat.format(message), Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // The font is loaded from assets on every call in this branch.
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_layout,
                    (ViewGroup) findViewById(R.id.toast_layout_root));
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText(message);
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/NotoSansLao-Regular.ttf");
            if (LQ.serverType == GameType.c3lao || LQ.serverType == GameType.c3kh) {
                text.setTypeface(tf);
            }

            Toast toast = new Toast(getApplicationContext());
            // Offset upward from the bottom by 60 design units at the height-based scale.
            toast.setGravity(Gravity.BOTTOM, 0, scaleHeight(60));
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();

        }
    }

    /**
     * Logs in with the server key. When GameManager.serverKey is set, it selects the port for the
     * server type (other types keep theirs), shows a connecting dialog and resolves gameId 0 to
     * the saved game, default 8011. If the secondary config lists servers for the game, one is
     * picked at random as GameClient.HOST before goToGame runs. The username and server key are
     * saved even when serverKey is null.
     */
    public final void attemptLogin(int gameId) {
        System.out.println("attemp Login");
        SharedPreferences pre = PreferenceManager
                .getDefaultSharedPreferences(GameManager.getCurrentActivity());
        // With no server key, nothing below connects; only the preferences are written.
        if (GameManager.serverKey != null) {
            if (LQ.serverType == GameType.c3gold)
                GameManager.serverPort = 5000;
            if (LQ.serverType == GameType.c3lao)
                GameManager.serverPort = 6000;
            if (LQ.serverType == GameType.c3kh)
                GameManager.serverPort = 5000;
            if (LQ.serverType == GameType.dautruong)
                GameManager.serverPort = 500;
            if (LQ.serverType == GameType.fun52)
                GameManager.serverPort = 5200;
            // Sets user id 1 before connecting.
            GameManager.getInstance().setUserId(1);
            if (LoadingDialog.currentInstance == null || !LoadingDialog.currentInstance.isShowing) {
                com.crashlytics.android.Crashlytics.log(Log.ERROR, "SPRO", "SPRO NULL");
                LoadingDialog ld = new LoadingDialog(this);
                ld.show();
            }
            LoadingDialog.currentInstance.setMessage(getString(R.string.connecting));
            // 0 means the caller did not choose, so the saved id from goToGame is used, falling
            // back to 8011.
            if (gameId == 0) {
                gameId = pre.getInt("gameid", 8011);
            }

            // Without a secondary config the existing GameClient.HOST stays in use.
            if (LQ.secondaryConfig == null)
                goToGame(gameId);
            else {
                List entries = LQ.secondaryConfig.getIpsForGame(gameId);
                if (entries.size() == 0)
                    goToGame(gameId);
                else {
                    if (entries.size() > 0) {
                        // pick one of the configured servers for this game at random
                        int max = entries.size() - 1;
                        int min = 0;
                        Random rn = new Random();
                        int range = max - min + 1;
                        // range equals the entry count, so three entries give a uniform index from
                        // 0 to 2.
                        int randomNum = rn.nextInt(range) + min;
                        // Switching HOST here makes goToGame's host check fail, forcing a fresh
                        // login to the chosen server.
                        GameClient.HOST = ((ConfigEntry) entries.get(randomNum)).ip;
                        LQ.needsRefresh = ((ConfigEntry) entries.get(randomNum)).vip;
                        goToGame(gameId);

                    }
                }
            }
        }
        // These commits run whether or not a connection was started above.
        pre.edit()
                .putString("username", GameManager.getInstance().getUsername())
                .commit();
        pre.edit().putString("password", GameManager.serverKey).commit();
    }

    /**
     * Height-based counterpart of setWidthById.
     */
    public final void setWidthByHeightId(int id, int w) {
        findViewById(id).getLayoutParams().width = (int) (w * 1.575f * (displayMetrics.heightPixels / 480f));
    }

    /**
     * Long-duration form of showToast; neither branch cancels earlier toasts.
     */
    public final void showLongToast(String message) {
        if (LQ.serverType != GameType.c3lao) {
            Toast.makeText(this, MoneyFormat.format(message), Toast.LENGTH_LONG).show();
        } else {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_layout,
                    (ViewGroup) findViewById(R.id.toast_layout_root));
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText(message);
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/NotoSansLao-Regular.ttf");
            if (LQ.serverType == GameType.c3lao || LQ.serverType == GameType.c3kh) {
                text.setTypeface(tf);
            }

            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.BOTTOM, 0, scaleHeight(60));
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        }
    }

    /**
     * Passes the string resource id and this activity to SoundPlayer.showErrorCode.
     */
    public final void showErrorCodeMessage(int stringId) {
        SoundPlayer.showErrorCode(this, stringId);
    }

    /**
     * Builds a single-OK dialog sized 90% by 40% of the shared screen height and returns it so the
     * caller can change it further.
     */
    @Override
    public MessageDialog createDialog(String string) {
        // The spinner is closed first so it does not cover the new message.
        dismissWaitingDialog();
        MessageDialog dialog = new MessageDialog(this);
        dialog.setMessage(MoneyFormat.format(string));
        dialog.setPositiveText(getString(R.string.dialog_ok));
        dialog.hideNegativeButton();
        dialog.setPositiveListener(new DismissDialogListener(this, dialog));
        dialog.setCanceledOnTouchOutside(false);
        dialog.showWithSize(
                (int) (displayMetrics.heightPixels * .9f),
                (int) (displayMetrics.heightPixels * .4f));
        return dialog;
    }

    /**
     * Forwards every result to the Facebook callback manager when a subclass has set one, so
     * Facebook login and share dialogs can finish.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The manager is null unless a subclass assigns it.
        if (facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only logs the new orientation and height; the shared metrics are not recomputed here, so the
     * scale helpers keep the values from the last onCreate.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            com.crashlytics.android.Crashlytics.log(Log.INFO, "CONFIG", "LANDSCAPE");
            com.crashlytics.android.Crashlytics.log(Log.INFO, "CONFIG",
                    "HEIGHT: " + getScreenMetrics().heightPixels);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            com.crashlytics.android.Crashlytics.log(Log.INFO, "CONFIG", "PORTRAIT");
            com.crashlytics.android.Crashlytics.log(Log.INFO, "CONFIG",
                    "HEIGHT: " + getScreenMetrics().heightPixels);
        }
    }

    /**
     * The order matters. The Facebook SDK starts first and the saved language is applied to
     * resources before any string is read. GameManager then binds to this activity, the handler is
     * cleared and the shared metrics and text scale are computed. Finally the message bar is
     * prepared, the connectivity receiver registered and the shared fonts loaded once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialised before any Graph or login call that later methods make.
        FacebookSdk.sdkInitialize(this);
        Resources res = this.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();

        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        LQ.initLanguageCode();
        // A saved "appLanguage" overrides the default that LQ.initLanguageCode chose.
        if (preferences.contains("appLanguage")) {
            LQ.languageCode = preferences.getString(
                    "appLanguage", LQ.languageCode);
            System.out.println(LQ.languageCode);
        }

        // Both the resource configuration and the JVM default locale are updated so getString and
        // locale-aware formatting agree.
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale(LQ.languageCode.toLowerCase());
        Locale.setDefault(new Locale(LQ.languageCode.toLowerCase()));
        res.updateConfiguration(conf, dm);
        GameManager.setPlayingTable(this);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));
        // Drops messages and callbacks left from an earlier use of this handler before GameManager
        // starts posting to it.
        getHandler().removeCallbacksAndMessages(null);
        GameManager.getInstance().setHandler(getHandler());
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The screen stays on while any of these activities is visible.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Fills the static instance that every scale helper and the width and height fields read.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // keep the metrics in landscape orientation
        if (displayMetrics.heightPixels > displayMetrics.widthPixels) {
            int temp = displayMetrics.heightPixels;
            displayMetrics.heightPixels = displayMetrics.widthPixels;
            displayMetrics.widthPixels = temp;
        }
        // Uses the landscape sum; see textScale for a worked value.
        textScale = pxToSp((displayMetrics.widthPixels + displayMetrics.heightPixels) / 57.199997f);

        float fontScale = getResources().getConfiguration().fontScale;
        // Dividing by fontScale offsets the user's system text size, since sp values are
        // multiplied by it again when drawn.
        textScale = (textScale * .9f) / fontScale;
        // Computed after the swap, so the ratio is never above 1.
        isSmallScreen = getScreenMetrics().heightPixels < 300
                && (float) getScreenMetrics().heightPixels / getScreenMetrics().widthPixels < 1.4f;
        // Only the first activity creates the runnable, and later activities reuse that instance.
        if (timeoutRunnable == null) {
            timeoutRunnable = new TimeoutRunnable(this);
        }
        // A plain TextView ensures systemMsgView is never null, even on screens without a message
        // bar.
        systemMsgView = new TextView(this);
        if ((this instanceof ChatBaseActivity)
                || (this instanceof GameActivity)) {
            // Found only if the subclass set its content view before this onCreate runs.
            systemMsgView = (TextView) findViewById(R.id.tvSystemMsg);

            float textSize = MoneyFormat.scaleTextSize(this, getScreenMetrics().heightPixels * 0.035f);
            systemMsgView.setTextSize(textSize);
            if (!(LQ.serverType == GameType.langquat
                    || LQ.serverType == GameType.c3
                    || LQ.serverType == GameType.fun52
                    || LQ.serverType == GameType.c3kh)) {
                if (LQ.serverType == GameType.c3gold) {
                    systemMsgView.setBackgroundColor(0xccaaaaaa);
                } else {
                    systemMsgView.setBackgroundColor(0x99eeeeee);
                }
            } else {
                systemMsgView.setBackgroundColor(0xcc1c1029);
            }

            systemMsgView.setOnClickListener(new ShakeClickListener(BaseGameActivity.this));
            // Height 0 keeps the bar collapsed until showSystemMessage animates it open.
            systemMsgView.getLayoutParams().height = 0;
        } else if (this instanceof MarkerInterface) {
            initSystemMessageView();
        }
        // A repeat limit of -1 scrolls forever; the marquee also needs the single line, the
        // selection and the MARQUEE ellipsize set here.
        systemMsgView.setMarqueeRepeatLimit(-1);
        systemMsgView.setSelected(true);
        systemMsgView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        systemMsgView.setSingleLine();
        systemMsgView.setFocusable(true);
        systemMsgView.setFocusableInTouchMode(true);
        systemMsgView.setFreezesText(true);
        systemMsgView.setGravity(Gravity.CENTER);

        IntentFilter intentFilter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is created and registered here as well as in onStart.
        connectivityReceiver = new NetworkReceiver(this);

        // A failed registration is ignored and the screen simply misses connectivity broadcasts.
        try {
            registerReceiver(connectivityReceiver, intentFilter);
        } catch (Exception e) {
        }

        // Each font is created only while its static field is null, so asset loading happens once
        // per process.
        if (typefaceAmbrosia == null)
            typefaceAmbrosia = Typeface.createFromAsset(getAssets(), "fonts/UTMAMBROSIA.TTF");
        if (typefaceFacebook == null)
            typefaceFacebook = Typeface.createFromAsset(getAssets(), "fonts/UTMFACEBOOKBKT.TTF");
        if (typefaceHuongque == null)
            typefaceHuongque = Typeface.createFromAsset(getAssets(), "fonts/huongque.ttf");
        if (typefaceSathu == null)
            typefaceSathu = Typeface.createFromAsset(getAssets(), "fonts/sathu.ttf");
        if (typefaceBrush == null)
            typefaceBrush = Typeface.createFromAsset(getAssets(), "fonts/brushsbi.ttf");
        // Cleared so the next login or game step creates a new LoadingDialog rather than reusing
        // one from another activity.
        LoadingDialog.currentInstance = null;
    }

    /**
     * Nothing extra is released here; the receiver is handled in onStop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Facebook app-event sessions are closed for each configured code longer than five characters.
     */
    @Override
    protected void onPause() {
        // Shorter or null codes are treated as not configured.
        if (LQ.partnerCode != null && LQ.partnerCode.length() > 5) {
            AppEventsLogger.deactivateApp(this, LQ.partnerCode);
        }
        if (LQ.gameCode != null && LQ.gameCode.length() > 5) {
            AppEventsLogger.deactivateApp(this, LQ.gameCode);

        }
        super.onPause();
    }

    /**
     * Restarts app-event sessions and reapplies the saved locale, since resources may have been
     * reset while paused. It applies the Lao font on c3lao, marks this activity current and wakes
     * resumeLock waiters. GameManager is rebound and the system message refreshed. A one-time
     * Facebook group invite is shown when enabled.
     */
    @Override
    protected void onResume() {
        super.onResume();
		if (LQ.partnerCode != null && LQ.partnerCode.length() > 5) {
            AppEventsLogger.activateApp(this, LQ.partnerCode);

        }
        if (LQ.gameCode != null && LQ.gameCode.length() > 5) {
            AppEventsLogger.activateApp(this, LQ.gameCode);

        }

	      // The locale is set again on every resume, so returning from another app keeps the
	      // chosen language.
	      Resources res = this.getResources();
	      DisplayMetrics dm = res.getDisplayMetrics();
	         Configuration conf = res.getConfiguration();
	            conf.locale = new Locale(LQ.languageCode.toLowerCase());
	          Locale.setDefault(new Locale(LQ.languageCode.toLowerCase()));
	            res.updateConfiguration(conf, dm);

        // The font goes onto the whole window tree each resume, so views added while paused get it
        // too.
        if (LQ.serverType == GameType.c3lao) {
            Typeface font = Typeface.createFromAsset(getAssets(),
                    "fonts/NotoSansLao-Regular.ttf");
            ViewGroup contentView = (ViewGroup) (findViewById(android.R.id.content))
                    .getRootView();
            setTypefaceRecursive(contentView, font, true);
        }
        // Set before notifying, so a woken thread sees this activity as current.
        currentActivity = this;
        // notifyAll needs the monitor, so it must be inside synchronized or it throws
        // IllegalMonitorStateException.
        synchronized (resumeLock) {
            resumeLock.notifyAll();
        }
        // GameManager then sends its callbacks to whichever screen is in front.
        GameManager.setPlayingTable(this);
        GameManager.getInstance().setHandler(getHandler());
        updateSystemMessage();
        // The flag is turned off before showing, so the invite appears at most once per process,
        // and never on SpecialFragmentActivity.
        if (LQ.debugEnabled
                && !(this instanceof SpecialFragmentActivity)) {
            LQ.debugEnabled = false;
            SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(GameManager
                            .getCurrentActivity());
            if (preferences.getBoolean(InviteJoinFbGroupDialog.showInviteKey, true)) {
                InviteJoinFbGroupDialog invite = new InviteJoinFbGroupDialog(this);
                invite.showWithSize(scaleHeight(350), scaleHeight(178));
            }

        }
    }

    /**
     * Marks this activity current as early as onStart, before onResume.
     */
    @Override
    protected void onStart() {
        super.onStart();
        currentActivity = this;
        // onStop unregisters the receiver, so it is registered again when the screen comes back.
        if (connectivityReceiver == null) {
            connectivityReceiver = new NetworkReceiver(this);
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Unregistering on stop keeps a hidden screen from reacting to connectivity changes.
     */
    @Override
    protected void onStop() {
        super.onStop();
        unregisterConnectivity();
    }


    /**
     * Appends the saved "ref" preference when present: a referrer resource "abc" with ref "x"
     * gives "abc_from_x".
     */
    public final String getReferrerText() {
        String REF = getResources().getString(R.string.referrer);
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        // Absence of the key leaves the plain resource string.
        if (prefs.contains("ref")) {
            String ref = prefs.getString("ref", "official");
            REF += "_from_" + ref;
        }
        return REF;
    }

    /**
     * The null check keeps a second call from unregistering a receiver that is no longer
     * registered, which would throw.
     */
    public final void unregisterConnectivity() {
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            // Nulling lets onStart register a new receiver.
            connectivityReceiver = null;
        }
    }

    /**
     * Skipped on ZingLogin. Builds a three-button prompt for reconnect, retry and exit, and does
     * not store it in currentDialog, so later dismissCurrentDialog calls leave it open.
     */
    public final void showLostConnection() {
        if (this instanceof ZingLogin)
            return;
        dismissCurrentDialog();
        ThreeOptionDialog dialog = new ThreeOptionDialog(this);
        dialog.setMessage(getString(R.string.c3_lostconnection));
        dialog.setNegativeText(getString(R.string.c3_setting_txt_reconect));
        dialog.setNegativeListener(new ExitDialogClickListener(BaseGameActivity.this, dialog));

        // The retry label is fixed text, not a resource, so it does not follow the app language.
        dialog.setNeutralText("Thử lại");
        dialog.setNeutralListener(new LogoutConfirmClickListener(BaseGameActivity.this, dialog));

        dialog.setPositiveText(getString(R.string.c3_setting_txt_exit));
        dialog.setPositiveListener(new DialogConfirmListener(BaseGameActivity.this, dialog));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        dialog.showWithSize(scaleHeight(300), scaleHeight(120));
    }

    /**
     * Closes the tracked prompt and shows a reconnect-only dialog. On ZingLogin it first restarts
     * the login screen and then still builds the dialog.
     */
    public final void showConnectionRestored() {
        dismissCurrentDialog();
        // No return follows the restart, so the dialog below is built on the login screen as well.
        if (this instanceof ZingLogin) {
            restartToLoginScreen();
        }
        currentDialog = new MessageDialog(this);
        currentDialog.setMessage(getString(R.string.c3_hasconnection));
        currentDialog.setPositiveText(getString(R.string.c3_setting_txt_reconect));
        currentDialog.hideNegativeButton();
        currentDialog.setPositiveListener(new DialogJoinListener(BaseGameActivity.this, currentDialog));
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setCancelable(false);
        currentDialog.showWithSize((int) (getScreenMetrics().heightPixels * .9f), (int)
                (getScreenMetrics().heightPixels * .4f));
    }

    /**
     * Offers continue or reconnect. The tracked dialog is dismissed before the ZingLogin check, so
     * even on the login screen an existing prompt closes.
     */
    public final void showWeakConnection() {
        // This runs before the ZingLogin check below.
        dismissCurrentDialog();
        if (this instanceof ZingLogin)
            return;

        currentDialog = new MessageDialog(this);
        currentDialog.setMessage(getString(R.string.c3_weakconnection));
        currentDialog.setPositiveText(getString(R.string.c3_taoban_txt_dongy));
        currentDialog.setNegativeText(getString(R.string.c3_setting_txt_reconect));
        currentDialog.setPositiveListener(new DismissDialogListener(BaseGameActivity.this, currentDialog));
        currentDialog.setNegativeListener(new LogoutDialogClickListener(BaseGameActivity.this, currentDialog));
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.showWithSize((int) (getScreenMetrics().heightPixels * .9f),
                (int) (getScreenMetrics().heightPixels * .4f));
    }
}
