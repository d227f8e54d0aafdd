/*
 * Reads and stores notes in the local greenDAO database through the session held statically by
 * BaseApplication, which must be set up before any method here runs.
 */
package app.dao.note;

import com.jalvino.udaiandroid.bean.greenbean.GreenNoteBean;
import com.jalvino.udaiandroid.ui.base.BaseApplication;

import java.util.List;

public class NoteRepository  {

    public static NoteRepository instance;
    /**
     * The instance is created lazily on the first call and reused after that.
     */
    public static NoteRepository getInstance() {
        if (instance == null) {
            synchronized (NoteRepository.class) {
                instance = new NoteRepository();
            }
        }
        return instance;
    }

    public List<GreenNoteBean> loadAll(){
        List<GreenNoteBean> greenNoteBeans = BaseApplication.daoSession.getGreenNoteBeanDao().loadAll();
        // When the table has no notes, callers get null rather than an empty list, so they must
        // check for null.
        if (greenNoteBeans != null && greenNoteBeans.size() > 0){
            return greenNoteBeans;
        }else {
            return null;
        }
    }

    /**
     * A null note is ignored. Otherwise a plain insert runs, so a note whose key already exists
     * makes the insert fail instead of replacing the stored row.
     */
    public void saveNote(GreenNoteBean note){
        if (note != null)
        BaseApplication.daoSession.getGreenNoteBeanDao().insert(note);
    }

}
