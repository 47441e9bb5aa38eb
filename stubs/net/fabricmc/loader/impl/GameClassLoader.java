// Stand-in for Fabric Loader's class loader, the system one: defines the game's and mods' classes itself, woven by Mixin.
package net.fabricmc.loader.impl;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class GameClassLoader extends ClassLoader {
	private IMixinTransformer transformer;

	public GameClassLoader(ClassLoader parent) { super(parent); }

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) return loaded;
			URL url = getParent().getResource(name.replace('.', '/') + ".class");
			if (url == null || !url.getProtocol().equals("file") || name.startsWith("net.fabricmc.loader.")) return super.loadClass(name, resolve);
			try (InputStream in = url.openStream()) {
				byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
				return defineClass(name, bytes, 0, bytes.length);
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
		}
	}

	private IMixinTransformer transformer() {
		if (transformer == null) {
			MixinBootstrap.init();
			FabricLoader.getInstance().getMixinConfigs().forEach(Mixins::addConfiguration);
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			try {
				Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
				gotoPhase.setAccessible(true);
				gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			transformer = LoaderMixinService.transformerFactory.createTransformer();
		}
		return transformer;
	}
}
