/*
 * Holds the DAOs for one database session. The constructor copies the GreenNoteBean DAO config
 * from the map that DaoMaster filled, gives the copy the requested identity scope, and builds
 * GreenNoteBeanDao on it. It registers the DAO under GreenNoteBean.class so the session's generic
 * entity methods can find it.
 */
package app.dao;

import com.jalvino.udaiandroid.bean.greenbean.GreenNoteBean;
import com.jalvino.udaiandroid.greendao.GreenNoteBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {


    public final DaoConfig greenNoteBeanDaoConfig;

    public final GreenNoteBeanDao greenNoteBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloned so the identity scope set below belongs to this session only; get returns null if
        // GreenNoteBeanDao was never registered.
        greenNoteBeanDaoConfig = daoConfigMap.get(GreenNoteBeanDao.class).clone();
        greenNoteBeanDaoConfig.initIdentityScope(type);

        greenNoteBeanDao = new GreenNoteBeanDao(greenNoteBeanDaoConfig, this);

        registerDao(GreenNoteBean.class, greenNoteBeanDao);
    }

    public void clearIdentityScope() {

        // Empties only this session's entity cache; database rows are not touched.
        greenNoteBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, so every call gets the same object.
     */
    public GreenNoteBeanDao getGreenNoteBeanDao() {
        return greenNoteBeanDao;
    }


}
