// Stand-in for the chart library: a bar data set, the same as c.c.a.a.g.b.a under its real name.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet extends c.c.a.a.g.b.a {}
