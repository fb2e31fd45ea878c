package app.plugins;

import app.callbacks.d;

import mf0.e;
import mf0.f;
import mf0.g;

import nf0.c;

import ye0.a_2;

/**
 * Registers the parser part and the renderer factories of this extension.
 */
public class PluginFactory implements d.c, g.c, nf0.d.d_2 {

    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static a_2 create() {
        return new PluginFactory();
    }

    @Override
    public void a(d.b_2 registrar) {
        registrar.h(new af0.a_2());
    }

    @Override
    public void b(nf0.d.b_2 registrar) {
        // Each a(registry) call builds a new af0.d from the registry it receives.
        registrar.e(new c() {
            @Override
            public lf0.a_2 a(nf0.b_2 registry) {
                return new af0.d(registry);
            }
        });
    }

    @Override
    public void c(g.b_2 registrar) {
        // Likewise, each a(config) call builds a new af0.b_2 from the config given.
        registrar.j(new f() {
            @Override
            public lf0.a_2 a(e config) {
                return new af0.b_2(config);
            }
        });
    }
}
