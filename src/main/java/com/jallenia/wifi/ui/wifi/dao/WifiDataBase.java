/*
 * Room database over the single WifiEntity table, exposing WifiDao; Companion.getDatabase builds
 * one shared instance on first call from BaseInitializer's context and the file database_wifi,
 * then returns that same object every time.
 */
package com.jallenia.wifi.ui.wifi.dao;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jallenia.base.data.model.WifiEntity;

import unnamed.BaseInitializer;
import unnamed.WifiDao;

/**
 * 创建 wifi 数据库
 */
@Database(entities = WifiEntity.class, exportSchema = false, version = 1)
public abstract class WifiDataBase extends RoomDatabase {

    public static volatile WifiDataBase instance;

    public static final Companion Companion = new Companion();

    public abstract WifiDao getDao();

    public static final class Companion {
        public final WifiDataBase getDatabase() {
            if (WifiDataBase.instance == null) {
                Class c = WifiDataBase.class;
                // Rechecking under the class lock keeps two threads that both saw null from
                // building two databases; volatile on instance makes the finished object visible
                // to the unlocked first check.
                synchronized (c) {
                    if (WifiDataBase.instance == null) {
                        WifiDataBase.instance = (WifiDataBase) Room.databaseBuilder(BaseInitializer.INSTANCE.getContext(),
                                WifiDataBase.class, "database_wifi").build();
                    }
                }
            }

            WifiDataBase res = WifiDataBase.instance;

            return res;
        }
    }
}
