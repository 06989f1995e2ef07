// Part of the stand-in for the Firebase Realtime Database client: turns what the app stores (text,
// numbers, Booleans, Maps, beans) into the in-memory tree's plain values and back. A bean's
// properties are named by its getters/setters (getUser_id -> "user_id") and its public fields.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Converts the app's values to and from the in-memory tree's plain form by reflection: toTree on
 * the way in, fromTree on the way out, with put dropping null results so empty beans and maps
 * disappear.
 */
final class BeanMapper {

    private BeanMapper() {
    }

    /** Tree form of value: String, Boolean, Long, Double, or a key-ordered map of these; null if empty. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        TreeMap<String, Object> map = new TreeMap<>(Order.KEYS);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(map, (String) entry.getKey(), entry.getValue());
            }
        } else if (value.getClass().getName().startsWith("java.")) {
            throw new IllegalArgumentException("Cannot store a " + value.getClass().getName());
        } else {
            try {
                // Getter and field names are used as they stand; annotations such as @Exclude and
                // @PropertyName, which the Firebase client honors, are ignored here.
                for (Method method : value.getClass().getMethods()) {
                    String property = getterProperty(method);
                    if (property != null) {
                        put(map, property, method.invoke(value));
                    }
                }
                for (Field field : value.getClass().getFields()) {
                    if (isProperty(field) && !map.containsKey(field.getName())) {
                        put(map, field.getName(), field.get(value));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot read " + value.getClass().getName(), e);
            }
        }
        return map.isEmpty() ? null : map;
    }

    /** value (a tree value) as type: plain types, Map/Object (HashMaps), or a bean. */
    @SuppressWarnings("unchecked")
    static <T> T fromTree(Object value, Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        if (type == Object.class || type == Map.class) {
            return plainCopy(value);
        }
        if (type == String.class || type == Boolean.class || type == boolean.class) {
            if (type == String.class ? value instanceof String : value instanceof Boolean) {
                return value;
            }
        } else if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Long.class || type == long.class) {
                return number.longValue();
            }
            // Narrows by plain truncation, where the Firebase client fails on a long outside the
            // int range.
            if (type == Integer.class || type == int.class) {
                return number.intValue();
            }
            if (type == Double.class || type == double.class) {
                return number.doubleValue();
            }
            if (type == Float.class || type == float.class) {
                return number.floatValue();
            }
        } else if (value instanceof Map) {
            return toBean((Map<?, ?>) value, type);
        }
        throw new IllegalStateException("Cannot convert a " + value.getClass().getSimpleName()
                + " to " + type.getName());
    }

    private static Object toBean(Map<?, ?> map, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String property = (String) entry.getKey();
                Method setter = setter(type, property);
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                for (Field field : type.getFields()) {
                    if (isProperty(field) && field.getName().equals(property)) {
                        field.set(bean, convert(entry.getValue(), field.getType()));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make a " + type.getName(), e);
        }
    }

    private static Object plainCopy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            copy.put((String) entry.getKey(), plainCopy(entry.getValue()));
        }
        return copy;
    }

    private static void put(TreeMap<String, Object> map, String key, Object value) {
        Object tree = toTree(value);
        if (tree != null) {
            map.put(key, tree);
        }
    }

    /** "user_id" for getUser_id(), "pro" for isPro(); null if the method is no getter. */
    private static String getterProperty(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class) {
            return null;
        }
        String name = method.getName();
        if (name.startsWith("get") && name.length() > 3) {
            return decapitalize(name.substring(3));
        }
        Class<?> returns = method.getReturnType();
        if (name.startsWith("is") && name.length() > 2 && (returns == boolean.class || returns == Boolean.class)) {
            return decapitalize(name.substring(2));
        }
        return null;
    }

    private static Method setter(Class<?> type, String property) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static boolean isProperty(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers);
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
