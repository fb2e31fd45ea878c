package com.fenvatia.haoqing;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

import hilt.registry.a0_2;
import hilt.registry.a1_2;
import hilt.registry.a2_2;
import hilt.registry.a3_2;
import hilt.registry.a4_2;
import hilt.registry.a5_2;
import hilt.registry.b0_2;
import hilt.registry.b1_2;
import hilt.registry.b2_2;
import hilt.registry.b3_2;
import hilt.registry.b4_2;
import hilt.registry.c0_2;
import hilt.registry.c1_2;
import hilt.registry.c2_2;
import hilt.registry.c3_2;
import hilt.registry.c4_2;
import hilt.registry.d0_2;
import hilt.registry.d1_2;
import hilt.registry.d2_2;
import hilt.registry.d3_2;
import hilt.registry.d4_2;
import hilt.registry.e0_2;
import hilt.registry.e1_2;
import hilt.registry.e2_2;
import hilt.registry.e3_2;
import hilt.registry.e4_2;
import hilt.registry.f0_2;
import hilt.registry.f1_2;
import hilt.registry.f2_2;
import hilt.registry.f3_2;
import hilt.registry.f4_2;
import hilt.registry.g0_2;
import hilt.registry.g1_2;
import hilt.registry.g2_2;
import hilt.registry.g3_2;
import hilt.registry.g4_2;
import hilt.registry.h;
import hilt.registry.h0_2;
import hilt.registry.h1_2;
import hilt.registry.h2_2;
import hilt.registry.h3_2;
import hilt.registry.h4_2;
import hilt.registry.i0_2;
import hilt.registry.i1_2;
import hilt.registry.i2_2;
import hilt.registry.i3_2;
import hilt.registry.i4_2;
import hilt.registry.i_2;
import hilt.registry.j;
import hilt.registry.j0_2;
import hilt.registry.j1_2;
import hilt.registry.j2_2;
import hilt.registry.j3_2;
import hilt.registry.j4_2;
import hilt.registry.k0_2;
import hilt.registry.k1_2;
import hilt.registry.k2_2;
import hilt.registry.k3_2;
import hilt.registry.k4_2;
import hilt.registry.l0_2;
import hilt.registry.l1_2;
import hilt.registry.l2_2;
import hilt.registry.l3_2;
import hilt.registry.l4_2;
import hilt.registry.m0_2;
import hilt.registry.m1_2;
import hilt.registry.m2_2;
import hilt.registry.m3_2;
import hilt.registry.m4_2;
import hilt.registry.n0_2;
import hilt.registry.n1_2;
import hilt.registry.n2_2;
import hilt.registry.n3_2;
import hilt.registry.n4_2;
import hilt.registry.o0_2;
import hilt.registry.o1_2;
import hilt.registry.o2_2;
import hilt.registry.o3_2;
import hilt.registry.o4_2;
import hilt.registry.p0_2;
import hilt.registry.p1_2;
import hilt.registry.p2_2;
import hilt.registry.p3_2;
import hilt.registry.p4_2;
import hilt.registry.q0_2;
import hilt.registry.q1_2;
import hilt.registry.q2_2;
import hilt.registry.q3_2;
import hilt.registry.q4_2;
import hilt.registry.r0_2;
import hilt.registry.r1_2;
import hilt.registry.r2_2;
import hilt.registry.r3_2;
import hilt.registry.r4_2;
import hilt.registry.s;
import hilt.registry.s0_2;
import hilt.registry.s1_2;
import hilt.registry.s2_2;
import hilt.registry.s3_2;
import hilt.registry.s4_2;
import hilt.registry.t;
import hilt.registry.t0_2;
import hilt.registry.t1_2;
import hilt.registry.t2_2;
import hilt.registry.t3_2;
import hilt.registry.t4_2;
import hilt.registry.u;
import hilt.registry.u0_2;
import hilt.registry.u1_2;
import hilt.registry.u2_2;
import hilt.registry.u3_2;
import hilt.registry.u4_2;
import hilt.registry.v;
import hilt.registry.v0_2;
import hilt.registry.v1_2;
import hilt.registry.v2_2;
import hilt.registry.v3_2;
import hilt.registry.v4_2;
import hilt.registry.w;
import hilt.registry.w0_2;
import hilt.registry.w1_2;
import hilt.registry.w2_2;
import hilt.registry.w3_2;
import hilt.registry.w4_2;
import hilt.registry.x;
import hilt.registry.x0_2;
import hilt.registry.x1_2;
import hilt.registry.x2_2;
import hilt.registry.x3_2;
import hilt.registry.x4_2;
import hilt.registry.y0_2;
import hilt.registry.y1_2;
import hilt.registry.y2_2;
import hilt.registry.y3_2;
import hilt.registry.y4_2;
import hilt.registry.y_2;
import hilt.registry.z0_2;
import hilt.registry.z1_2;
import hilt.registry.z2_2;
import hilt.registry.z3_2;
import hilt.registry.z4_2;
import hilt.registry.z_2;

// Aggregated Hilt dependencies for the application's component tree.
@ComponentTreeDeps(aggregatedDeps = {mb0.a_2.class, mb0.b_2.class, mb0.c.class, mb0.d.class, mb0.e.class, mb0.f.class, mb0.g.class,
        h.class, i_2.class, j.class, mb0.k.class, mb0.l_2.class, mb0.m.class, mb0.n.class, mb0.o.class, mb0.p_2.class,
        mb0.q.class, mb0.r.class, s.class, t.class, u.class, v.class, w.class, x.class, y_2.class, z_2.class,
        a0_2.class, b0_2.class, c0_2.class, d0_2.class, e0_2.class, f0_2.class, g0_2.class, h0_2.class, i0_2.class,
        j0_2.class, k0_2.class, l0_2.class, m0_2.class, n0_2.class, o0_2.class, p0_2.class, q0_2.class, r0_2.class,
        s0_2.class, t0_2.class, u0_2.class, v0_2.class, w0_2.class, x0_2.class, y0_2.class, z0_2.class, a1_2.class,
        b1_2.class, c1_2.class, d1_2.class, e1_2.class, f1_2.class, g1_2.class, h1_2.class, i1_2.class, j1_2.class,
        k1_2.class, l1_2.class, m1_2.class, n1_2.class, o1_2.class, p1_2.class, q1_2.class, r1_2.class, s1_2.class,
        t1_2.class, u1_2.class, v1_2.class, w1_2.class, x1_2.class, y1_2.class, z1_2.class, a2_2.class, b2_2.class,
        c2_2.class, d2_2.class, e2_2.class, f2_2.class, g2_2.class, h2_2.class, i2_2.class, j2_2.class, k2_2.class,
        l2_2.class, m2_2.class, n2_2.class, o2_2.class, p2_2.class, q2_2.class, r2_2.class, s2_2.class, t2_2.class,
        u2_2.class, v2_2.class, w2_2.class, x2_2.class, y2_2.class, z2_2.class, a3_2.class, b3_2.class, c3_2.class,
        d3_2.class, e3_2.class, f3_2.class, g3_2.class, h3_2.class, i3_2.class, j3_2.class, k3_2.class, l3_2.class,
        m3_2.class, n3_2.class, o3_2.class, p3_2.class, q3_2.class, r3_2.class, s3_2.class, t3_2.class, u3_2.class,
        v3_2.class, w3_2.class, x3_2.class, y3_2.class, z3_2.class, a4_2.class, b4_2.class, c4_2.class, d4_2.class,
        e4_2.class, f4_2.class, g4_2.class, h4_2.class, i4_2.class, j4_2.class, k4_2.class, l4_2.class, m4_2.class,
        n4_2.class, o4_2.class, p4_2.class, q4_2.class, r4_2.class, s4_2.class, t4_2.class, u4_2.class, v4_2.class,
        w4_2.class, x4_2.class, y4_2.class, z4_2.class, a5_2.class}, defineComponentDeps = {ib0.a_2.class,
        ib0.b_2.class, ib0.c.class, ib0.d.class, ib0.e.class, ib0.f.class, ib0.g.class, ib0.h.class, ib0.i_2.class,
        ib0.j.class, ib0.k.class, ib0.l_2.class, ib0.m.class, ib0.n.class, ib0.o.class}, rootDeps = za0.a_2.class)
public class HiltAggregatedDeps {
}
