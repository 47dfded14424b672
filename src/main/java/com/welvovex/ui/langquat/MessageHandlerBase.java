/*
 * Shared Handler callback for game activities that maps common message codes to host exit dialogs,
 * toasts, restarts and logouts, and hands any other code to the subclass's handleCustomMessage.
 * Unless the host is finishing, every message first closes the waiting dialog, including those
 * passed on to the subclass.
 */
package com.welvovex.ui.langquat;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.common.logging.Logger;
import com.zenvevan.ChatBaseActivity;

public abstract class MessageHandlerBase implements Handler.Callback {
	private BaseGameActivity host;
	
	public MessageHandlerBase(BaseGameActivity host) {
		this.host = host;
	}

	public abstract boolean handleCustomMessage(Message msg);
	
	@Override
	public boolean handleMessage(Message msg) {
		// Once the host is finishing, messages are reported unhandled and its UI is not touched.
		if(host.isFinishing()) return false;
		
		host.dismissWaitingDialog();
		Logger.log(4, "SACTIVITY", "HANDLE MSG CODE: "+msg.what);
		// Codes 402 and 403 both show the exit dialog, differing only in the boolean passed.
		if(msg.what == 402) {
		     host.showExitDialog(false);
		} else if(msg.what == 403) {
    		 host.showExitDialog(true);
		} else if(msg.what == 404) {
    		 host.restartToLoginScreen();
		}
		else if(msg.what == 405) {
    		 host.showExitWarning();
		}
		else if(msg.what == 406) {
    		 host.logout();
		}
		else if (msg.what == 200) {
	     host.showToast((String)msg.obj);
	     host.createDialog((String) msg.obj);
		}
		 else if (msg.what == 202) {
		    // In a chat activity code 202 shows nothing, yet still returns true as handled.
		    if(!(host instanceof ChatBaseActivity)) {
	         host.createDialog((String) msg.obj);
		   }
		}
		else if(msg.what == 409) {
			host.showWeakConnection();
		}
		else if (msg.what == 201) {
		     Toast.makeText(host, (CharSequence) msg.obj, Toast.LENGTH_SHORT).show();
		} else return handleCustomMessage(msg);
		return true;
	}
}
