/*
 * Plain mutable holder for a poster: id, title, body text in cont, and img, each with a getter and
 * setter. Nothing is validated, so an img that is never set stays 0.
 */
package com.jalvino.udaiandroid.bean;

/**
 * A poster row built on the client; img is a drawable resource id.
 */
public class PosterBean {
    public int id;
    public String title;
    public String cont;
    public int img;

    public String getCont() {
        return cont;
    }

    public int getId() {
        return id;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
