// Stand-in for the launcher's online-car result entity.
package com.pridator.module.common.entity;

import java.util.List;

public class MarkerCardResult {
    public List<MarkerOnlineCar> onlineCar;

    public List<MarkerOnlineCar> getOnlineCar() {
        return onlineCar;
    }

    public void setOnlineCar(List<MarkerOnlineCar> onlineCar) {
        this.onlineCar = onlineCar;
    }
}
