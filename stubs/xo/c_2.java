// Stand-in for an obfuscated copy of kotlinx.serialization.json.Json: d is Json.Default, b(String) / format(String) parseToJsonElement.
package xo;

import kotlin.Unit;
import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public abstract class c_2 {
    public static final c_2 d = new p_2(new i_2(false, false, false, "    ", "type", true, a_2.POLYMORPHIC), zo.a_2.a);

    /** configuration */
    public final i_2 a;
    /** serializersModule */
    public final xg.c_2 b;
    private final Json json;

    protected c_2(i_2 configuration, xg.c_2 module) {
        this.a = configuration;
        this.b = module;
        this.json = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(configuration.a);
            builder.setLenient(configuration.b);
            builder.setEncodeDefaults(configuration.c);
            builder.setClassDiscriminator(configuration.e);
            builder.setExplicitNulls(configuration.f);
            builder.setClassDiscriminatorMode(ClassDiscriminatorMode.valueOf(configuration.g.name()));
            builder.setSerializersModule(module.module);
            return Unit.INSTANCE;
        });
    }

    /** parseToJsonElement */
    public final k b(String text) {
        return k.wrap(json.parseToJsonElement(text));
    }

    /** parseToJsonElement, as the other build's LearningCoroutine names it (its twin calls parseToJsonElement). */
    public final k format(String text) {
        return k.wrap(json.parseToJsonElement(text));
    }

    /** parseToJsonElement under its readable name. */
    public final k parseToJsonElement(String text) {
        return k.wrap(json.parseToJsonElement(text));
    }

    /** parseToJsonElement, as the other build names it; malformed text throws so.SerializationException. */
    public final k parseElement(String text) {
        try {
            return k.wrap(json.parseToJsonElement(text));
        } catch (kotlinx.serialization.SerializationException error) {
            throw new so.SerializationException(error.getMessage(), error);
        }
    }
}
