package com.fenvatia.scale.data;

import java.io.Serializable;

/**
 * The older version's reply data of scale/update-weight.d (ZalvaDexDetailNetService.deleteWeightObservable),
 * written from that caller. No caller reads a field of it, so it holds none.
 */
public class WeightUpdateResult implements Serializable {
}
