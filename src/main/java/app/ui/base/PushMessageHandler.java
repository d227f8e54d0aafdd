/*
 * Hooks push delivery so that both notification messages and custom messages end up as notes in
 * NoteRepository, each stamped with the current epoch time. Notification messages get the
 * library's default handling first and are then stored. Custom messages are only stored, and the
 * superclass handling is not called for them.
 */
package app.ui.base;

import android.content.Context;

import com.jalvino.udaiandroid.bean.greenbean.GreenNoteBean;
import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import app.dao.note.NoteRepository;
import app.util.TimeUtils;

/**
 * Stores every push message as a note for the messages screen; its extras source, key and value
 * are where a tap on the note goes.
 */
public class PushMessageHandler extends UmengMessageHandler {

    public final BaseApplication application;

    public PushMessageHandler(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        super.dealWithNotificationMessage(context, msg);
        // Runs after the default handling, so the notification is dealt with even if saving the
        // note throws.
        saveNote(msg);
    }

    @Override
    public void dealWithCustomMessage(Context context, UMessage msg) {
        // Only stores the note; no superclass call is made here.
        saveNote(msg);
    }

    private void saveNote(UMessage msg) {
        Map<String, String> extra = msg.extra;
        GreenNoteBean note = new GreenNoteBean();
        note.setTitle(msg.title);
        note.setText(msg.text);
        // A message without extras keeps null source, key and value, so its note carries no jump
        // target.
        if (extra != null) {
            note.setSource(extra.get("source"));
            note.setKey(extra.get("key"));
            note.setValue(extra.get("value"));
        }
        // Epoch milliseconds, the same unit as the rest of TimeUtils.
        note.setTime(TimeUtils.currentTime());
        NoteRepository.getInstance().saveNote(note);
    }
}
