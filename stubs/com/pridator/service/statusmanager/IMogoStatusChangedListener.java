// Stand-in for the launcher's status change listener interface.
package com.pridator.service.statusmanager;

public interface IMogoStatusChangedListener {

    void onStatusChanged(StatusDescriptor descriptor, boolean isTrue);
}
