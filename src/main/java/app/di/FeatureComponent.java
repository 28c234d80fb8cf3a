package app.di;

import app.collect.CallbackBundle;
import app.collect.SizeChecks;

import app.factory.FactoryBundle;

import app.maps.KeyMapBuilder;

import app.provider.ClassKeyMap;

import io.sentry.U0_2;

public final class FeatureComponent implements CommentDetailViewModel, app.entry.ActivityInjectorEntry,
		app.entrypoints.ActivityEntryPoint, app.entrypoints.ActivityViewEntryPoint, app.generated.ComponentMarker {
	public final FeatureComponent self = this;

	public final AppComponent dependencies;

	public final ComponentHolder factory;

	public FeatureComponent(
			AppComponent dependencies,
			ComponentHolder factory) {
		this.dependencies = dependencies;
		this.factory = factory;
	}

	// Marks each listed class key as present.
	public final FactoryBundle createConfig() {
		// The capacity of 44 equals the number of put calls below. Keep the two in step when keys
		// are added or removed.
		SizeChecks.checkNonNegative(44, "expectedSize");
		KeyMapBuilder builder = new KeyMapBuilder(44);
		// Every value is TRUE, so only whether a key is present carries meaning.
		Boolean present = Boolean.TRUE;
		builder.put("za.u", present);
		builder.put("Aa.s", present);
		builder.put("Aa.T", present);
		builder.put("Pa.G", present);
		builder.put("Ba.w", present);
		builder.put("Ca.a0", present);
		builder.put("Ea.i", present);
		builder.put("Ea.X3", present);
		builder.put("Fa.j", present);
		builder.put("fb.z", present);
		builder.put("Na.m", present);
		builder.put("Oa.o", present);
		builder.put("Ca.F0", present);
		builder.put("Qa.O0", present);
		builder.put("fb.X", present);
		builder.put("Sa.e", present);
		builder.put("Ya.q", present);
		builder.put("Ea.x4", present);
		builder.put("Ta.Q", present);
		builder.put("ab.i", present);
		builder.put("ab.p", present);
		builder.put("Xa.h", present);
		builder.put("Wa.f", present);
		builder.put("Ya.D", present);
		builder.put("Ya.K", present);
		builder.put("cb.i", present);
		builder.put("db.F", present);
		builder.put("Ca.a1", present);
		builder.put("Ea.K4", present);
		builder.put("Ta.f0", present);
		builder.put("eb.C", present);
		builder.put("fb.l0", present);
		builder.put("Ta.k0", present);
		builder.put("hb.h", present);
		builder.put("ib.u", present);
		builder.put("Ya.V", present);
		builder.put("ib.L", present);
		builder.put("jb.j0", present);
		builder.put("kb.r", present);
		builder.put("lb.d", present);
		builder.put("Ga.D", present);
		builder.put("nb.l", present);
		builder.put("ob.D", present);
		builder.put("ib.f0", present);
		CallbackBundle map = builder.build();
		// The finished map is wrapped before being passed to FactoryBundle along with U0_2, which
		// receives dependencies and factory.
		ClassKeyMap lazyClassKeyMap = new ClassKeyMap(map);
		ComponentHolder factory = this.factory;
		AppComponent appComponent = this.dependencies;
		U0_2 castedApi = new U0_2(appComponent, 16, factory);
		return new FactoryBundle(lazyClassKeyMap, 21, castedApi);
	}
}
