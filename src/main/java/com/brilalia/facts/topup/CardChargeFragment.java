/*
 * Lets the player top up with a phone scratch card's serial and PIN, with layout and result
 * handling chosen by LQ.serverType. onCreateView sizes and styles the operator buttons and the
 * inline serial/PIN form for each build, and wires the shared operatorClickListener, text watchers
 * and submit listener. showInputDialog offers the same two inputs in a dialog with its own
 * watchers and submit paths. submitCard fills the PaymentConfig.siteNapTheVN template and sends it
 * with HttpClient2, handing the reply to a ProcessingCallback built on this fragment. handleResult
 * turns a result code into a toast or dialog. The pinCode, serialNumber and cardDenomination
 * fields must be filled before submitWithProgress and handleResult read them.
 */
package com.brilalia.facts.topup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.appsflyer.AppsFlyerLib;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.PaymentConfig;
import com.brilalia.util.MoneyFormat;
import com.common.logging.Logger;
import com.net.http.client.HttpClient2;

import danhbaitienlen.choibai3c.bigkool2015.R;

// Top-up by scratch cards.
//
//  Layout: frag_napb_card.xml
//
//  Features:
//   - 3 operator buttons (Mobi / Viettel / Vina); the c3 builds use their own
//     logos, c3lao and c3kh show a single operator button.
//   - Serial input row + card PIN input row + submit button.
//   - Input dialog with serial and PIN fields; the PIN field's Enter key submits.
//   - The card request URL is PaymentConfig.siteNapTheVN with
//     %name%, %pin%, %serial% and %type% replaced.
//   - The result is interpreted per game build, each with its own codes.
//
public final class CardChargeFragment extends BaseFragment {

    /**
     * Log tag for both the outgoing request URL and the returned result code.
     */
    private static final String PROFILE_TAG = "NapThe";

	/**
	 * Root of the inflated layout, reassigned on each onCreateView and used for every findViewById
	 * lookup there.
	 */
	RelativeLayout rootView;

	/**
	 * The inline rows, labels, fields and submit button are sized and styled only in the
	 * dautruong/c3 branch of onCreateView; the langquat/fun52 branch hides the rows and the
	 * button.
	 */
	private RelativeLayout serialRow;
	private TextView serialLabel;
	
	private EditText serialField;
	private RelativeLayout pinRow;
	private TextView pinLabel;
	
	private EditText pinField;
	/**
	 * Inline submit button, wired to TopUpSubmitListener only in the dautruong/c3 branch.
	 */
	private Button submitButton;

	/** Serial number field of the input dialog. */
	EditText serialInput;

	/** Card PIN field of the input dialog. */
	EditText pinInput;

	/** Entered PIN at the time of submit. */
	String pinCode;

	/** Entered serial at the time of submit. */
	String serialNumber;

	/** Operator icons: 0=Mobifone, 1=Viettel, 2=Vina. */
	ImageView[] operatorIcons;

	/** Selected card type, reported with the purchase event. */
	String cardDenomination;

    public CardChargeFragment() {
        // Sized to three so onCreateView can store img1, img2 and img3 at indices 0 to 2.
        operatorIcons = new ImageView[3];
        // Built once here, before any view exists, so one listener instance is shared by all three
        // operator buttons wherever onCreateView wires them.
        operatorClickListener = new CardSelectListener(this);
    }

	/** Shows the progress indicator and submits the entered card. */
	static void submitWithProgress(CardChargeFragment fragment, String cardType) {
		// The progress dialog is shown first; the PIN and serial are read from the fragment's
		// fields, so callers must have stored the entered values before this call.
		GameManager.getCurrentActivity().showProcessingDialog();
		fragment.submitCard(fragment.pinCode, fragment.serialNumber, cardType);
	}

	/**
	 * Shows a message to the player.
	 */
	static void showMessage(String message) {
		// Goes through whichever activity GameManager reports as current, not this fragment's own
		// activity.
		GameManager.getCurrentActivity().showToast(message);
	}

	// ── Card-recharge request. URL is replaced with name, pin, serial, type.
	//  1. Check the top-up URL is set
	//  2. Substitute placeholders and build the real URL
	//  3. Send via HttpClient2 with ProcessingCallback
	final void submitCard(String pin, String serial, String cardType) {
		// A missing or empty template stops here with an error dialog, before any URL is built or
		// request sent.
		if (PaymentConfig.siteNapTheVN == null
				|| PaymentConfig.siteNapTheVN.isEmpty()) {
			BaseGameActivity.getInstance().createDialog("Lỗi nạp thẻ.");
			return;
		}
		// The PIN is encoded once and kept so the same string can be masked in the log. An empty
		// PIN skips masking, since replacing an empty string would insert the mask between every
		// character.
		String encodedPin = encodeQueryValue(pin);
		// Name, PIN and serial are URL-encoded, which turns each '%' into '%25', so a substituted
		// value can never form a placeholder that a later replace would match. Example: serial 'AB
		// 12' is inserted as 'AB+12'. cardType goes in as given and is replaced last.
		String url = PaymentConfig.siteNapTheVN
				.replace("%name%", encodeQueryValue(GameManager.getInstance().getChatName()))
				.replace("%pin%", encodedPin).replace("%serial%", encodeQueryValue(serial))
				.replace("%type%", cardType);
		// The card PIN is masked in the log.
		Logger.log(4, PROFILE_TAG, encodedPin.isEmpty() ? url : url.replace(encodedPin, "****"));
		// The reply is handed to a ProcessingCallback created with this fragment.
		new HttpClient2().get(url, new ProcessingCallback(this));
	}

	/**
	 * Encodes one query value as UTF-8 form data; for example 'a&b' becomes 'a%26b' and a space
	 * becomes '+'.
	 */
	private static String encodeQueryValue(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so wrapping in an unchecked exception only
			// frees callers from the checked one.
			throw new IllegalStateException(e);
		}
	}

	// ── PIN + Serial input dialog. Displays
	//  "Thẻ [Operator]" as the title, then serial + PIN inputs, then
	//  Cancel / OK buttons at the bottom.
	
	protected final void showInputDialog(String operator) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.dialog_inputchargecard,
				null);
		// fun52 replaces the default layout with its own; the first inflation is discarded, and
		// both layouts must provide every view id looked up below.
		if (LQ.serverType == GameType.fun52)
			dialogView = inflater.inflate(
					R.layout.dialog_inputchargecard_52fun, null);
		// Each call builds a new Dialog and reassigns serialInput and pinInput, so those fields
		// always refer to the most recently shown dialog.
		Dialog dialog = new Dialog(getActivity());

		// Close X and Cancel buttons.
		dialogView.findViewById(R.id.close).setOnClickListener(
				new DialogDismissListener(this, dialog));
		// Close and Cancel use separate listener classes, each given this dialog.
		dialogView.findViewById(R.id.bt_cancel).setOnClickListener(
				new DialogCancelListener(this, dialog));
		((TextView) dialogView.findViewById(R.id.title))
				.setText("Thẻ " + operator);

		serialInput = (EditText) dialogView.findViewById(R.id.edt_serial);
		pinInput = (EditText) dialogView.findViewById(R.id.edt_pin);

		// Watch the serial/PIN as the user types.
		serialInput.addTextChangedListener(new CardSerialWatcherAlt(this));
		// The Alt watchers serve the dialog fields; the inline fields in onCreateView get
		// CardSerialWatcher and CardPinWatcher instead.
		pinInput.addTextChangedListener(new CardPinWatcherAlt(this));

		// Open the soft keyboard targeted at the PIN field.
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService("input_method");
		// Requested before the dialog is shown; the delayed focus request after show follows up on
		// the same field.
		imm.showSoftInput(pinInput, 1);

		// Label the Enter key with the confirm text for the final PIN step.
		pinInput.setImeActionLabel(getString(R.string.c3_poker_txt_xacnhan), 6);
		// Enter on the PIN field and the OK button both receive the operator name and the dialog,
		// giving two submit paths from this dialog.
		pinInput.setOnKeyListener(new EnterKeyListener(this, operator, dialog));
		pinInput.setOnClickListener(new FocusEnableListener(this));
		dialogView.findViewById(R.id.bt_ok).setOnClickListener(
				new SubmitClickListener(this, operator, dialog));

		// Window features must be requested before setContentView; Android rejects the request
		// once content is set.
		dialog.requestWindowFeature(1);
		dialog.setContentView(dialogView);
		// Transparent window background so only the layout's own frame shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.show();
		// Focus the PIN field shortly after the dialog is shown.
		pinInput.postDelayed(new FocusRequestRunnable(this), 200L);
		// Tapping outside the dialog then cancels it.
		dialog.setCanceledOnTouchOutside(true);
	}

    // ── Result dispatch. Each game build has its own code convention:
    //    c3 / c3gold: "00"=success, "0"=failed, "-1"=card locked, "2"=processing
    //    c3kh: a positive number = success
    //    c3lao: a positive number = credited amount; -101=used, -102=not found,
    //      -103=bad params, -105=unsupported operator, -107=expired, -108=invalid,
    //      -148..-151 gateway errors (invalid originTransId, timeout,
    //      wrong parnerId, IP not permitted)
    //    other builds: two-char prefix — 00=success, 02/03/08/09 specific errors
    protected final void handleResult(String resultCode) {
		// Stays empty when a c3/c3gold code matches none of the four checks, and that empty string
		// is still formatted and shown.
		String serverMsg = "";
		Logger.log(4, PROFILE_TAG, "result code:" + resultCode);

        // Any exception in the branches, such as a null resultCode or a non-numeric c3lao code,
        // ends in the catch at the bottom, which only prints a stack trace, so the user sees no
        // message.
        try{
            if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3gold)
            {
                // These are separate ifs, not else-ifs; the four codes differ, so at most one
                // matches. '00' and '0' are distinct strings here, unlike in the numeric branches.
                if (resultCode.equalsIgnoreCase("00"))
                {
                    serverMsg = "<vi>Nạp thẻ thành công!</vi><en>Purchase is successful!</en>";
                    AppsFlyerLib.a(getActivity(), "purchase", cardDenomination + " card");
                    // Success refreshes user info; unlike c3lao, no coins are added locally.
                    GameManager.requestUserInfo();
                }
                if (resultCode.equalsIgnoreCase("0"))
                {
                    serverMsg = "<vi>Nạp thẻ không thành công!</vi><en>Purchase is NOT successful!</en>";
                }
                if (resultCode.equalsIgnoreCase("-1"))
                {
                    serverMsg = "<vi>Thẻ đã bị khóa!</vi><en>This card is not valid!</en>";
                }
                if (resultCode.equalsIgnoreCase("2"))
                {
                    showMessage("");
                    serverMsg = "<vi>Hệ thống đang xử lý!</vi><en>System is in processing!</en>";
                }
                // Every branch passes its tagged vi/en text through MoneyFormat.format before
                // showing it.
                serverMsg = MoneyFormat.format(serverMsg);
                showMessage(serverMsg);
            }
            else if (LQ.serverType == GameType.c3kh)
            {
                try{
                    // Any positive integer counts as success, e.g. '150'; '0' or '-3' give
                    // failure, and text such as 'ok' throws NumberFormatException, caught just
                    // below as a failure.
                    int iResultCodeV2 = Integer.valueOf(resultCode).intValue();
                    if (iResultCodeV2 > 0)
                    {
                        serverMsg = "<vi>Nạp thẻ thành công!</vi><en>Purchase is successful!</en>";
                        AppsFlyerLib.a(getActivity(), "purchase", cardDenomination + " card");
                        GameManager.requestUserInfo();
                    }
                    else
                    {
                        serverMsg = "<vi>Nạp thẻ không thành công!</vi><en>Purchase is NOT successful!</en>";
                    }
                }
                catch(NumberFormatException e){
                    e.printStackTrace();
                    serverMsg = "<vi>Nạp thẻ không thành công!</vi><en>Purchase is NOT successful!</en>";
                }
                serverMsg = MoneyFormat.format(serverMsg);
                showMessage(serverMsg);
            }
            else if (LQ.serverType == GameType.c3lao)
            {
                // A positive code is the credited amount; negative codes are errors
                // shown as "E:" + code + message.
                int iResultCodeV2 = Integer.parseInt(resultCode);
                // Example: '50000' gives a dialog with the success text, a new line, '+ ', the
                // formatted 50000 and the brand name.
                if (iResultCodeV2 > 0)
                {
                    String message = "<vi>Nạp thẻ thành công!</vi><en>Purchase is successful!</en>";
                    BaseGameActivity inst = ((BaseGameActivity)(BaseGameActivity)getActivity());
                    message = MoneyFormat.format(message);
                    inst.createDialog(message+" \n+ "+ MoneyFormat.format(iResultCodeV2) + LQ.getBrandName());
                    AppsFlyerLib.a(getActivity(), "purchase", cardDenomination + " card");
                    // The credited amount is added to local coins at once, before user info is
                    // requested from the server.
                    GameManager.getInstance().addCoins(iResultCodeV2);
                    GameManager.requestUserInfo();
                }
                else
                {
                    String rawMsg;
                    // Zero also lands here and, matching no case, gets the generic error. Example:
                    // -102 shows 'E:-102 ' followed by the formatted not-found text; 0 shows 'E:0
                    // ' with the generic text.
                    if (iResultCodeV2 == -101)
                        rawMsg = "<vi>Thẻ đã được sử dụng</vi><en>This card has been used</en>";
                    else if (iResultCodeV2 == -102)
                        rawMsg = "<vi>Thẻ không tồn tại</vi><en>This card does not exist</en>";
                    else if (iResultCodeV2 == -103)
                        rawMsg = "<vi>Thông tin tham số đầu vào không đúng định dạng (null, length)</vi><en>Parameters is not in right format</en>";
                    else if (iResultCodeV2 == -105)
                        rawMsg = "<vi>Đầu thẻ không được hỗ trợ</vi><en>This card's type is not support</en>";
                    else if (iResultCodeV2 == -107)
                        rawMsg = "<vi>Thẻ đã quá hạn sử dụng</vi><en>This card has been expired</en>";
                    else if (iResultCodeV2 == -108)
                        rawMsg = "<vi>Trạng thái thẻ không hợp lệ</vi><en>This card is not valid</en>";
                    else if (iResultCodeV2 == -148)
                        rawMsg = "<vi>originTransId không hợp lệ</vi><en>originTransId is not valid</en>";
                    else if (iResultCodeV2 == -149)
                        rawMsg = "<vi>TransId quá thời gian giao dịch</vi><en>TransId time over</en>";
                    else if (iResultCodeV2 == -150)
                        rawMsg = "<vi>Sai parnerId/passphase</vi><en>Wrong parnerId/passphase</en>";
                    else if (iResultCodeV2 == -151)
                        rawMsg = "<vi>Giao dịch không được phép (Ip không được phép kết nối đến)</vi><en>Transaction is not permitted</en>";
                    else
                        rawMsg = "<vi>Lỗi không xác định</vi><en>Error occur</en>";
                    ((BaseGameActivity)getActivity()).createDialog("E:" + iResultCodeV2 + " " + MoneyFormat.format(rawMsg));
                }
            }
            else
            {
                int numberResultCode;
                try{
                    // Only the first two characters are parsed: '00' gives 0, '03abc' gives 3,
                    // '-1' gives -1. A one-character code such as '8' makes substring throw.
                    numberResultCode = Integer.valueOf(resultCode.substring(0, 2)).intValue();
                }
                catch(Exception ex){
                    // A parse failure shows this generic toast, and the default message is then
                    // shown as a second toast.
                    showMessage(MoneyFormat.format("<vi>Lỗi không xác định</vi><en>Error occur</en>"));
                    // falls through to the default "card not valid" message
                    numberResultCode = 10;
                }

                if (numberResultCode == 0)
                {
                    serverMsg = "<vi>Nạp thẻ thành công!</vi><en>Purchase is successful!</en>";
                    AppsFlyerLib.a(getActivity(), "purchase", cardDenomination + " card");
                    GameManager.requestUserInfo();
                }
                else if (numberResultCode == 2)
                {
                    serverMsg = "<vi>Sai mã nạp thẻ hoặc số serial!</vi><en>Invalid card, wrong pin or serial!</en>";
                }
                else if (numberResultCode == 3)
                {
                    serverMsg = "<vi>Thẻ đã được sử dụng!</vi><en>Invalid card, the card was used!</en>";
                }
                else if (numberResultCode == 8)
                {
                    serverMsg = "<vi>Thông tin thẻ nạp không hợp lệ!</vi><en>The card is not exist!</en>";
                }
                else if (numberResultCode == 9)
                {
                    serverMsg = "<vi>Tài khoản của bạn bị tạm khóa!</vi><en>Your account has been suspended!</en>";
                }
                else
                {
                    // Reached by 1, 4 to 7, any code from 10 up, any negative code, and the 10 set
                    // on a parse failure.
                    serverMsg = "<vi>Thẻ không hợp lệ hoặc đã được sử dụng!</vi><en>The card is not valid!</en>";
                }
                serverMsg = MoneyFormat.format(serverMsg);
                showMessage(serverMsg);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

		return;
	}

	// ── Handles taps on the operator buttons.
	
	private View.OnClickListener operatorClickListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with attachToRoot false, since a fragment returns its view rather than
        // attaching it itself.
        rootView = (RelativeLayout) inflater.inflate(R.layout.frag_napb_card, container, false);
        // One twenty-second of the screen height in pixels, converted to sp; a 1080 px tall screen
        // gives about 49.1 px before conversion. Only the langquat/fun52 branch uses it.
        float labelTextSize = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22.0F);

        // Stored in the index order given on the operatorIcons field.
        operatorIcons[0] = (ImageView)rootView.findViewById(R.id.img1);
        operatorIcons[1] = (ImageView)rootView.findViewById(R.id.img2);
        operatorIcons[2] = (ImageView)rootView.findViewById(R.id.img3);

        serialRow = rootView.findViewById(R.id.re_serial);
        serialLabel = rootView.findViewById(R.id.txt_serial);
        serialField = rootView.findViewById(R.id.et_serial);

        pinRow = rootView.findViewById(R.id.re_pin);
        pinLabel = rootView.findViewById(R.id.txt_pin);
        pinField = rootView.findViewById(R.id.et_pin);

        submitButton = rootView.findViewById(R.id.bt_ok);

        // langquat and fun52 show the three operator buttons and the hint label; the img11, img22
        // and img33 views, inline rows and submit button are hidden.
        if(LQ.serverType == GameType.langquat || LQ.serverType == GameType.fun52){
            rootView.findViewById(R.id.btn_cardmobi).setOnClickListener(operatorClickListener);
            rootView.findViewById(R.id.btn_cardviettel).setOnClickListener(operatorClickListener);
            rootView.findViewById(R.id.btn_cardvina).setOnClickListener(operatorClickListener);

            rootView.findViewById(R.id.btn_cardmobi).setBackgroundResource(R.drawable.napcard_bg);
            rootView.findViewById(R.id.btn_cardviettel).setBackgroundResource(R.drawable.napcard_bg);
            rootView.findViewById(R.id.btn_cardvina).setBackgroundResource(R.drawable.napcard_bg);

            BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.bounce),480,60);
            BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.btn_cardmobi),130,60);
            BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.btn_cardviettel),130,60);
            BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.btn_cardvina),130,60);

            BaseGameActivity.setViewTextSize(rootView.findViewById(R.id.label),labelTextSize);

            rootView.findViewById(R.id.img11).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.img22).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.img33).setVisibility(View.INVISIBLE);

            serialRow.setVisibility(View.INVISIBLE);
            pinRow.setVisibility(View.INVISIBLE);
            submitButton.setVisibility(View.INVISIBLE);

            TextView label = rootView.findViewById(R.id.label);
            label.setText(R.string.c3_napthe_txt_hint);
        }
        else if(LQ.serverType == GameType.dautruong || LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao || LQ.serverType == GameType.c3gold){
            rootView.findViewById(R.id.btn_cardmobi).setOnClickListener(operatorClickListener);
            rootView.findViewById(R.id.btn_cardviettel).setOnClickListener(operatorClickListener);
            rootView.findViewById(R.id.btn_cardvina).setOnClickListener(operatorClickListener);

            View layoutBounce = rootView.findViewById(R.id.bounce);
            // Sized 480 by 100 here; dautruong later resizes it to 360 by 50, and the c3 family
            // changes its top margin from 15 to 5.
            BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.bounce),480,100);
            ((RelativeLayout.LayoutParams) layoutBounce.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(15);

            BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.btn_cardmobi),90,50);
            BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.btn_cardviettel),90,50);
            BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.btn_cardvina),90,50);

            BaseGameActivity.setViewHeightByHeight(pinRow,40);
            BaseGameActivity.setViewHeightByHeight(serialRow,40);

            BaseGameActivity.setViewWidthByHeight(pinLabel,120);
            BaseGameActivity.setViewWidthByHeight(serialLabel,120);
            BaseGameActivity.setViewWidthByHeight(pinField,160);
            BaseGameActivity.setViewWidthByHeight(serialField,160);
            // The margins below are written into the existing LayoutParams before the view is
            // returned, so the first layout pass picks them up.
            BaseGameActivity.setViewSizeByHeight(submitButton,90,40);

            ((RelativeLayout.LayoutParams) serialRow.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(15);
            ((RelativeLayout.LayoutParams) pinRow.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(10);
            ((RelativeLayout.LayoutParams) submitButton.getLayoutParams()).leftMargin = BaseGameActivity.scaleHeight(15);
            ((RelativeLayout.LayoutParams) submitButton.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(10);

            pinLabel.setTypeface(BaseGameActivity.typefaceFacebook);
            serialLabel.setTypeface(BaseGameActivity.typefaceFacebook);
            pinField.setTypeface(BaseGameActivity.typefaceFacebook);
            serialField.setTypeface(BaseGameActivity.typefaceFacebook);

            // Text sizes are textScale plus 2, in sp, the unit setTextSize uses when none is
            // given.
            pinLabel.setTextSize(BaseGameActivity.textScale+ 2);
            serialLabel.setTextSize(BaseGameActivity.textScale+ 2);
            pinField.setTextSize(BaseGameActivity.textScale+ 2);
            serialField.setTextSize(BaseGameActivity.textScale+ 2);
            submitButton.setTextSize(BaseGameActivity.textScale+ 2);

            ((TextView)rootView.findViewById(R.id.label)).setText(R.string.c3_napthe_txt_hint);

            // dautruong keeps the operator icons visible and uses white labels, black field text
            // and a red submit label.
            if(LQ.serverType ==GameType.dautruong){
                BaseGameActivity.setViewSizeByHeight(layoutBounce,360,50);
                BaseGameActivity.setViewHeightByHeight(pinRow,30);
                BaseGameActivity.setViewHeightByHeight(serialRow,30);

                pinLabel.setTextColor(Color.parseColor("#ffffff"));
                serialLabel.setTextColor(Color.parseColor("#ffffff"));
                pinField.setTextColor(Color.parseColor("#000000"));
                serialField.setTextColor(Color.parseColor("#000000"));

                submitButton.setTextColor(Color.parseColor("#ff0000"));
                submitButton.setBackgroundResource(R.drawable.bg_button_popup_dautruong);

                ((TextView)rootView.findViewById(R.id.label)).setTextColor(Color.parseColor("#ffffff"));
                ((TextView)rootView.findViewById(R.id.label)).setVisibility(View.VISIBLE);
            }

            // The c3 family hides both icon rows, img1 to img3 and img11 to img33, and puts its
            // own logos directly on the operator buttons.
            if((LQ.serverType == GameType.c3) || (LQ.serverType == GameType.c3kh) || (LQ.serverType == GameType.c3lao) || (LQ.serverType == GameType.c3gold)){
                pinLabel.setTextColor(Color.parseColor("#74b30e"));
                serialLabel.setTextColor(Color.parseColor("#74b30e"));

                submitButton.setBackgroundResource(R.drawable.bg_bt_nap_3c);
                pinField.setBackgroundResource(R.drawable.textview_boder);
                serialField.setBackgroundResource(R.drawable.textview_boder);

                pinField.setTextColor(Color.parseColor("#000000"));
                serialField.setTextColor(Color.parseColor("#000000"));

                submitButton.setTextColor(Color.parseColor("#ffffff"));
                ((RelativeLayout.LayoutParams) layoutBounce.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(5);

                BaseGameActivity.setViewSizeByHeight(submitButton,110,30);
                BaseGameActivity.setViewHeightByHeight(pinRow,30);
                BaseGameActivity.setViewHeightByHeight(serialRow,30);

                rootView.findViewById(R.id.img11).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.img22).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.img33).setVisibility(View.INVISIBLE);

                rootView.findViewById(R.id.img1).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.img2).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.img3).setVisibility(View.INVISIBLE);

                BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.btn_cardmobi),110,70);
                BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.btn_cardviettel),110,70);
                BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.btn_cardvina),110,70);

                ((ImageView)rootView.findViewById(R.id.btn_cardmobi)).setImageResource(R.drawable.mobifone0_3c);
                ((ImageView)rootView.findViewById(R.id.btn_cardviettel)).setImageResource(R.drawable.viettel0_3c);
                ((ImageView)rootView.findViewById(R.id.btn_cardvina)).setImageResource(R.drawable.vina0_3c);

                ((TextView)rootView.findViewById(R.id.label)).setText(R.string.c3_napthe_txt_hint);
                rootView.findViewById(R.id.label).setVisibility(View.VISIBLE);

                // c3lao, like c3kh below, gives all three buttons one logo and removes the Mobi
                // and Vina buttons with GONE, leaving only the Viettel button id visible; its
                // clicks still reach the shared operatorClickListener.
                if(LQ.serverType == GameType.c3lao){
                    ((ImageView)rootView.findViewById(R.id.btn_cardmobi)).setImageResource(R.drawable.unitel);
                    ((ImageView)rootView.findViewById(R.id.btn_cardviettel)).setImageResource(R.drawable.unitel);
                    ((ImageView)rootView.findViewById(R.id.btn_cardvina)).setImageResource(R.drawable.unitel);

                    rootView.findViewById(R.id.btn_cardmobi).setVisibility(View.GONE);
                    rootView.findViewById(R.id.btn_cardvina).setVisibility(View.GONE);
                }

                if(LQ.serverType == GameType.c3kh){
                    ((ImageView)rootView.findViewById(R.id.btn_cardmobi)).setImageResource(R.drawable.metfone);
                    ((ImageView)rootView.findViewById(R.id.btn_cardviettel)).setImageResource(R.drawable.metfone);
                    ((ImageView)rootView.findViewById(R.id.btn_cardvina)).setImageResource(R.drawable.metfone);

                    rootView.findViewById(R.id.btn_cardmobi).setVisibility(View.GONE);
                    rootView.findViewById(R.id.btn_cardvina).setVisibility(View.GONE);
                }

                // c3gold changes the common c3 submit size of 110 by 30 to 90 by 30 and its left
                // margin from 15 to 10.
                if(LQ.serverType == GameType.c3gold){
                    BaseGameActivity.setViewSizeByHeight(submitButton,90,30);
                    submitButton.setBackgroundResource(R.drawable.c3gold_bg_button_ok);
                    serialLabel.setTextColor(Color.parseColor("#290e00"));
                    pinLabel.setTextColor(Color.parseColor("#290e00"));

                    ((RelativeLayout.LayoutParams) submitButton.getLayoutParams()).leftMargin = BaseGameActivity.scaleHeight(10);
                }
            }


            // Both inline fields get the same input type; their IME option values differ only by
            // one, giving the serial and PIN fields different editor actions.
            serialField.setInputType(80);
            pinField.setInputType(80);
            serialField.setImeOptions(301989893);
            pinField.setImeOptions(301989894);

            // The non-Alt watchers serve these inline fields; showInputDialog attaches the Alt
            // variants to its own fields.
            serialField.addTextChangedListener(new CardSerialWatcher(this));
            pinField.addTextChangedListener(new CardPinWatcher(this));

            rootView.findViewById(R.id.label).setVisibility(View.VISIBLE);

            // TopUpSubmitListener is the inline form's submit path; the dialog uses
            // SubmitClickListener and EnterKeyListener instead.
            submitButton.setOnClickListener(new TopUpSubmitListener(this));
        }

        // applyLaoFont receives the whole view tree for every server type, including types matched
        // by neither branch, after all branch-specific setup.
        applyLaoFont(rootView);
        return rootView;
    }


}
