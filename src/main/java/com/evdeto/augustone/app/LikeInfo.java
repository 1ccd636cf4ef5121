package com.evdeto.augustone.app;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A square post that this device has liked, by post id. Checked in in greenDAO's generated form.
 */
@Entity
public class LikeInfo {
    @Id
    private String iid;

    @Generated(hash = 1683917445)
    public LikeInfo(String iid) {
        this.iid = iid;
    }

    @Generated(hash = 1447066519)
    public LikeInfo() {
    }

    public String getIid() {
        return this.iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }
}
