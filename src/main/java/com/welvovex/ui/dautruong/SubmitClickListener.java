/*
 * Sends the profile form to the server when the submit button is tapped. It builds a JSON object
 * with the event name "pf", the name stored by NameWatcher, a phone number and several fixed or
 * empty fields. It then passes the object's string form to GameClient.sendServiceRequest. When the
 * phone check fails, a short toast is shown and nothing is sent.
 */
package com.welvovex.ui.dautruong;

import android.view.View;
import android.widget.Toast;

import com.zenvevan.GameManager;

import org.json.JSONException;
import org.json.JSONObject;

// Referenced classes of package com.welvovex.ui.dautruong:
//            TournamentInfoFragment

final class SubmitClickListener
    implements android.view.View.OnClickListener
{

    private TournamentInfoFragment fragment;

    SubmitClickListener(TournamentInfoFragment tournamentinfofragment)
    {
        fragment = tournamentinfofragment;
    }

    public final void onClick(View view)
    {
        JSONObject jsonobject = new JSONObject();
        try
        {
            jsonobject.put("evt", "pf");
            jsonobject.put("G", 1);
            // The name is sent as stored, even when it is empty.
            jsonobject.put("N", fragment.nameValue);
            jsonobject.put("Id", "");
            // With no stored phone (as the form shows it: the phone field is open) the typed phone
            // is checked and sent; otherwise the stored one is sent.
            if(GameManager.sessionToken == null || GameManager.sessionToken.isEmpty())
            {
                System.out.println((new StringBuilder("PHONE ==> ")).append(fragment.phoneValue).toString());
                // The checks run in order: an empty value and a value under ten characters each
                // show their own toast and return; e.g. a nine-digit entry gets the second
                // message. Only the length is tested, not the characters.
                if(fragment.phoneValue.length() == 0)
                {
                    Toast.makeText(fragment.getActivity(), "Bạn phải nhập số điện thoại!", 0).show();
                    return;
                }
                if(fragment.phoneValue.length() < 10)
                {
                    Toast.makeText(fragment.getActivity(), "Bạn phải nhập đủ số điện thoại!", 0).show();
                    return;
                }
                jsonobject.put("M", fragment.phoneValue);
            } else
            {
                System.out.println((new StringBuilder("phone ==> ")).append(GameManager.sessionToken).toString());
                jsonobject.put("M", GameManager.sessionToken);
            }
            jsonobject.put("J", "");
            jsonobject.put("A", "");
            jsonobject.put("E", "");
            // D is a fixed value; the date chosen in the picker is not read here.
            jsonobject.put("D", "11/11/1989");
            com.brilalia.handler.GameClient.getInstance().sendServiceRequest(jsonobject.toString());
        }
        catch(JSONException jsonexception)
        {
            // A JSONException skips the send and is only printed.
            jsonexception.printStackTrace();
        }
    }
}
