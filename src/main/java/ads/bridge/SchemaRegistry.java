/*
 * Builds and caches one rv schema per message class. getSchema checks the concurrent cache first.
 * On a miss it validates the class, asks the factory's infoFactory for its MessageInfo, and picks
 * an rv construction from three tests: message set or not, lite (assignable to kv) or full, and
 * whether syntax() equals 1. The result is published with putIfAbsent, so concurrent callers for
 * one class all receive the first schema stored.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.fv;
import com.google.android.gms.internal.ads.rv;
import com.google.android.gms.internal.ads.sv;
import com.google.android.gms.internal.ads.tv;

import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
	public static final SchemaRegistry DEFAULT = new SchemaRegistry();
	public final ConcurrentMap<Class<?>, rv<?>> messageInfoCache = new ConcurrentHashMap<>();
	public final SchemaFactory schema;

	public SchemaRegistry() {
		this.schema = new DefaultSchemaFactory();
	}

	public final <T> rv<T> getSchema(Class<T> messageType) {
		Charset charset = ProtoInternal.CHARSET;
		Objects.requireNonNull(messageType, "messageType");
		// Hits return without locking; a miss may be computed by several threads at once.
		rv cached = this.messageInfoCache.get(messageType);
		if(cached == null) {
			DefaultSchemaFactory factory = (DefaultSchemaFactory)this.schema;
			Objects.requireNonNull(factory);
			// Classes that are not kv must also be assignable to sv.a; when sv.a is null, that
			// check is skipped.
			if(!com.google.android.gms.internal.ads.kv.class.isAssignableFrom(messageType)) {
				Class baseClass = sv.a;
				if(baseClass != null && !baseClass.isAssignableFrom(messageType)) {
					throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
				}
			}
			MessageInfo info = factory.infoFactory.messageInfoFor(messageType);
			if(info.isMessageSet()) {
				if(com.google.android.gms.internal.ads.kv.class.isAssignableFrom(messageType)) {
					tv unknownFields = sv.d;
					fv extensions = ExtensionSchemas.LITE;
					DefaultMessage defaultInstance = info.defaultInstance();
					cached = new com.google.android.gms.internal.ads.ov<>(unknownFields, extensions, defaultInstance);
				} else {
					tv unknownFields = sv.b;
					fv extensions = ExtensionSchemas.FULL;
					// ExtensionSchemas.FULL can be null; then full-runtime classes get no schema
					// and the call fails with IllegalStateException.
					if(extensions == null) {
						throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
					}
					DefaultMessage defaultInstance = info.defaultInstance();
					cached = new com.google.android.gms.internal.ads.ov<>(unknownFields, extensions, defaultInstance);
				}
			} else {
				boolean lite = com.google.android.gms.internal.ads.kv.class.isAssignableFrom(messageType);
				if(lite) {
					// Only syntax 1 passes an extension schema to nv.F; other syntaxes pass null.
					if(info.syntax() == 1) {
						cached = com.google.android.gms.internal.ads.nv.F(info, InstanceFactories.LITE, ListFieldSchema.LITE, sv.d, ExtensionSchemas.LITE, MapSchemas.LITE);
					} else {
						cached = com.google.android.gms.internal.ads.nv.F(info, InstanceFactories.LITE, ListFieldSchema.LITE, sv.d, null, MapSchemas.LITE);
					}
				} else if(info.syntax() == 1) {
					fv extensions = ExtensionSchemas.FULL;
					if(extensions == null) {
						throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
					}
					cached = com.google.android.gms.internal.ads.nv.F(info, InstanceFactories.FULL, ListFieldSchema.FULL, sv.b, extensions, MapSchemas.FULL);
				} else {
					// This full, non-syntax-1 path uses sv.c rather than sv.b.
					cached = com.google.android.gms.internal.ads.nv.F(info, InstanceFactories.FULL, ListFieldSchema.FULL, sv.c, null, MapSchemas.FULL);
				}
			}
			// A thread that loses the race returns the stored schema and drops the one it built.
			rv existing = this.messageInfoCache.putIfAbsent(messageType, cached);
			if(existing != null) {
				return existing;
			}
		}

		return cached;
	}
}
