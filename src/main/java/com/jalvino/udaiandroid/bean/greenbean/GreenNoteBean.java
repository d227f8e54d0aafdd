/*
 * Mutable entity stored by GreenNoteBeanDao as one row of GREEN_NOTE_BEAN; PushMessageHandler
 * fills it from a push message. The boxed id stays null until the DAO inserts the row and writes
 * back the row id. time is a primitive, so it is always stored.
 */
package com.jalvino.udaiandroid.bean.greenbean;

/**
 * A push message kept for the messages screen; source, key and value are the jump target.
 */
public class GreenNoteBean {

    /**
     * Null means the note has not been inserted yet; the DAO's hasKey tests exactly this.
     */
    private Long id;
    private String title;
    private String text;
    private String source;
    private String key;
    private String value;
    /**
     * Epoch milliseconds. As a primitive it defaults to 0, which fits the NOT NULL TIME column.
     */
    private long time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
