/*
 * A Retrofit converter factory that decodes every response body with JsonResponseConverter, using
 * fastjson's global parser config and default feature bitmask. The features array stays null
 * unless it is assigned later. Request bodies are not handled here, so Retrofit looks for them in
 * other factories.
 */
package app.util7;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.fenvatia.haoqing.common.JsonResponseConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonConverterFactory extends Converter.Factory {

    public ParserConfig parserConfig;
    public int parserFeatures;
    public Feature[] features;

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    public FastJsonConverterFactory() {
        this.parserConfig = ParserConfig.getGlobalInstance();
        this.parserFeatures = JSON.DEFAULT_PARSER_FEATURE;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[]
            annotations, Retrofit retrofit) {
        // A new converter is built for each requested type and shares this factory's parser
        // settings.
        return new JsonResponseConverter<>(type, parserConfig, parserFeatures, features);
    }
}
