/*
 * Generates, for each compilation module, a loader class that registers the Init-annotated classes
 * that extend the Initializer type. init reads the "moduleName" processor option; process hands
 * each round to generate, which uses KotlinPoet to build a load function that adds one InitItem
 * per qualifying class to a supplied list. writeFile then saves the class under the kapt Kotlin
 * output directory.
 */
package ezy.arch.initiator.processor

import com.squareup.kotlinpoet.ClassName
import com.squareup.kotlinpoet.FileSpec
import com.squareup.kotlinpoet.FunSpec
import com.squareup.kotlinpoet.INT
import com.squareup.kotlinpoet.ParameterizedTypeName
import com.squareup.kotlinpoet.TypeSpec
import com.squareup.kotlinpoet.asTypeName

import ezy.arch.initiator.annotation.Init

import java.io.File

import javax.annotation.processing.AbstractProcessor
import javax.annotation.processing.ProcessingEnvironment
import javax.annotation.processing.RoundEnvironment
import javax.annotation.processing.SupportedAnnotationTypes
import javax.annotation.processing.SupportedOptions
import javax.annotation.processing.SupportedSourceVersion
import javax.lang.model.SourceVersion
import javax.lang.model.element.TypeElement
import javax.lang.model.type.TypeMirror
import javax.lang.model.util.Elements
import javax.lang.model.util.Types

@SupportedAnnotationTypes("ezy.arch.initiator.annotation.Init")
@SupportedOptions("moduleName")
@SupportedSourceVersion(SourceVersion.RELEASE_8)
class InitiatorProcessor : AbstractProcessor() {

    protected lateinit var mElements: Elements
    protected lateinit var mTypes: Types
    protected lateinit var mLogger: Logger
    /**
     * The raw option value is used only in log messages, while the sanitized form names the
     * generated class and fills each item's module argument.
     */
    protected lateinit var mOriginalModuleName: String
    protected lateinit var mModuleName: String

    override fun init(env: ProcessingEnvironment) {
        super.init(env)
        mElements = env.elementUtils
        mTypes = env.typeUtils
        mLogger = Logger(env.messager, PKG)

        if (env.options.isNotEmpty()) {
            env.options["moduleName"].let { moduleName ->
                mOriginalModuleName = moduleName.orEmpty()
                // keep only characters that are valid in a class name
                mModuleName = moduleName?.replace(Regex("[^0-9a-zA-Z_]+"), "").orEmpty()
            }
        }

        mLogger.info("[${mOriginalModuleName}] ${this.javaClass.simpleName} init")
    }

    /**
     * Returns false when the round has no Init annotations or no module name was given. Otherwise
     * any exception from generation is reported as a compiler error, and true is returned to claim
     * the annotation.
     */
    override fun process(annotations: Set<TypeElement>, roundEnv: RoundEnvironment) = if (annotations.isEmpty()) {
        false
    } else if (mOriginalModuleName.isBlank()) {
        mLogger.warning("this module name is null!!! skip this module!!")
        false
    } else {
        try {
            mLogger.info("[${mOriginalModuleName}] ${this.javaClass.simpleName} process!!!")
            generate(roundEnv)
        } catch (error: Throwable) {
            mLogger.error(error)
        }
        true
    }

    private fun writeFile(it: FileSpec) {
        // The output root comes from the kapt option and is created before KotlinPoet writes the
        // file beneath it.
        val kaptKotlinGeneratedDir = processingEnv.options["kapt.kotlin.generated"]!!
        File(kaptKotlinGeneratedDir).apply { mkdirs() }.toPath().also { outputPath -> it.writeTo(outputPath) }
    }

    /**
     * Resolves a fully qualified name to its declared type for the subtype check and KotlinPoet
     * type names below.
     */
    private fun tm(tm: String): TypeMirror = processingEnv.elementUtils.getTypeElement(tm).asType()

    /**
     * Renders deps as Kotlin source: an empty array gives null, and ["a", "b"] gives arrayOf("a",
     * "b").
     */
    private fun format(deps: Array<String>): String {
        if (deps.isEmpty()) return "null"
        return deps.joinToString(separator = "\", \"", prefix = "arrayOf(\"", postfix = "\")")
    }

    private fun generate(roundEnv: RoundEnvironment){
        var elements = roundEnv.getElementsAnnotatedWith(Init::class.java)

        if (elements.isEmpty()) {
            return
        }

        mLogger.info("Found ${elements.size} init in [${mOriginalModuleName}]")

        val initializerTm = tm("$PKG.Initializer")
        val itemTm = tm("$PKG.InitItem")
        val initProcessTm = tm("$PKG_ANN.InitProcess")

        val funLoad = FunSpec.builder("load").apply {
            addParameter("items", ParameterizedTypeName.get(ClassName("kotlin.collections", "ArrayList"), itemTm.asTypeName()))
            addParameter("index", INT)

            elements.forEach {
                val init = it.getAnnotation(Init::class.java)
                // Annotated elements that are not assignable to Initializer are logged and left
                // out of the generated code.
                if (mTypes.isSubtype(it.asType(), initializerTm)) {
                    mLogger.info("Found ${it.asType()}")
                    // Passes the sanitized module name, the caller's index, the class cast to
                    // Class<Initializer>, async, debugOnly, the InitProcess constant named by
                    // process, priority and the deps literal, in that order.
                    addStatement("items.add(%T(%S, index, %T::class.java as Class<%T>, %L, %L, %T.%L, %L, %L))", itemTm, mModuleName, it.asType(), initializerTm, init.async, init.debugOnly, initProcessTm, init.process, init.priority, format(init.deps))
                } else {
                    mLogger.info("Unknown init type, so skip ${it.asType()}")
                }
            }
        }.build()

        // Embedding the sanitized module name keeps each module's loader class name distinct.
        val type = TypeSpec.classBuilder("InitLoader_${mModuleName}").apply {
            addKdoc(WARNINGS)
            addFunction(funLoad)
        }.build()

        writeFile(FileSpec.builder(PKG_GEN, "InitLoader_${mModuleName}").apply {
            addType(type)
        }.build())
    }
}
