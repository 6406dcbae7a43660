package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jallenia.base.data.model.WifiEntity;

import java.util.List;

/** The stored WiFi passwords, one row per MAC address. */
@Dao
public interface WifiDao {
    /** A later save for the same MAC address replaces the earlier one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WifiEntity wifiEntity);

    @Query("SELECT * FROM wifi WHERE macAddress = ?")
    List<WifiEntity> getWifiByMac(String macAddress);
}
