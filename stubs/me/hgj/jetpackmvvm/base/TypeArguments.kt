// Part of the JetpackMvvm stand-in: finds the class a subclass gave for a generic parameter of a base class.
package me.hgj.jetpackmvvm.base

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * The class bound to type parameter [index] of [base] in the class hierarchy of [obj], following
 * type variables through generic intermediate classes. A parameter left open falls back to its
 * upper bound.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> typeArgument(obj: Any, base: Class<*>, index: Int): Class<T> {
    val bindings = HashMap<TypeVariable<*>, Type>()
    var cls: Class<*> = obj.javaClass
    while (cls != base) {
        val sup = cls.genericSuperclass
        val raw = (if (sup is ParameterizedType) sup.rawType else sup) as? Class<*>
            ?: throw IllegalArgumentException("${obj.javaClass.name} does not extend ${base.name}")
        if (sup is ParameterizedType) {
            raw.typeParameters.forEachIndexed { i, variable ->
                val arg = sup.actualTypeArguments[i]
                bindings[variable] = (arg as? TypeVariable<*>)?.let { bindings[it] } ?: arg
            }
        }
        cls = raw
    }
    val variable = base.typeParameters[index]
    return rawClass(bindings[variable] ?: variable) as Class<T>
}

private fun rawClass(type: Type): Class<*> = when (type) {
    is Class<*> -> type
    is ParameterizedType -> type.rawType as Class<*>
    is TypeVariable<*> -> rawClass(type.bounds[0])
    is WildcardType -> rawClass(type.upperBounds[0])
    is GenericArrayType -> java.lang.reflect.Array.newInstance(rawClass(type.genericComponentType), 0).javaClass
    else -> throw IllegalArgumentException("unsupported type $type")
}
