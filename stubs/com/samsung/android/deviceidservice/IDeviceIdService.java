// Stand-in for Samsung's device-id service interface (an AIDL interface of the phone's system
// service, served by no registry): only what unnamed.DeviceIdServiceProxy implements.
package com.samsung.android.deviceidservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {
    String getDeviceId() throws RemoteException;
}
