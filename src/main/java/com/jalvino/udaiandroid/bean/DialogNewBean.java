/*
 * Extends BannerBean with expminute and narrows getJumpDO to the popup's own JumpDOBean subtype.
 */
package com.jalvino.udaiandroid.bean;

/**
 * The home popup, built on the client from the first banner of its group, with how many minutes a
 * dismissed popup stays away.
 */
public class DialogNewBean extends BannerBean {
    public int expminute;

    public int getExpminute() {
        return expminute;
    }

    /**
     * Typed as the popup's own jump (the only kind its builder sets), so that JumpRouter.jump takes
     * its popup overload.
     */
    @Override
    public JumpDOBean getJumpDO() {
        // The cast throws ClassCastException if jumpDO holds any other jump type, so jumpDO must
        // be set to this subtype.
        return (JumpDOBean) jumpDO;
    }

    public void setExpminute(int expminute) {
        this.expminute = expminute;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Adds no members; it exists only as a distinct type.
     */
    public static class JumpDOBean extends BannerBean.JumpDOBean {
    }
}
