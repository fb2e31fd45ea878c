// Stand-in for MPAndroidChart (com.github.mikephil.charting): the scatter shape renderer type that the
// app's copy chart.dataset.ScatterDataSet returns; nothing calls its members.
package com.github.mikephil.charting.renderer.scatter;

public interface IShapeRenderer {
}
