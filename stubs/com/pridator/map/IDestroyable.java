// Stand-in for the launcher map's destroyable contract.
package com.pridator.map;

public interface IDestroyable {
    void destroy();
}
