/*
 * Copies property values from one object to another by reflection. Each source method whose name
 * contains "get" is paired by name with a "set" method on the target, found through
 * findMethodByName, and the getter's result is passed to that setter. copyProperties runs
 * copyPropertiesExclude with no exclusions and swallows its exceptions. copyPropertiesInclude
 * copies only the names it is given. In both, null values and empty collections are never written,
 * so the target keeps what it had for those properties.
 */
package com.zalratec.nativelibrary;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class BeanPropertiesUtil {
    /**
     * 拷贝的属性
     */
    public static void copyProperties(Object source, Object target) {
        // Any reflection failure is printed and swallowed, such as a setter rejecting the value's
        // type. Properties copied before the failure stay set, and the caller cannot tell a
        // partial copy from a full one.
        try {
            copyPropertiesExclude(source, target, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拷贝的属性，排除指定属性
     */
    public static void copyPropertiesExclude(Object source, Object target,
                                             String[] excludePropertyies) throws Exception {
        // A null or empty array gives a null list, which turns the exclude check below off
        // entirely.
        List<String> excludePropertyList = (excludePropertyies != null && excludePropertyies.length > 0) ? Arrays
                .asList(excludePropertyies) : null;
        // getDeclaredMethods returns only methods declared on the runtime class itself, in no
        // particular order, so accessors inherited from a superclass are not copied.
        Method[] sourceMethods = source.getClass().getDeclaredMethods();
        Method[] targetMethods = target.getClass().getDeclaredMethods();

        Method targetMethod;
        Method sourceMethod;
        // 处理获取值的方法
        for (int i = 0; i < sourceMethods.length; i++) {
            sourceMethod = sourceMethods[i];
            // A name containing "get" anywhere counts as a getter. Its first three characters are
            // dropped to build the setter name, so getBaudRate pairs with setBaudRate.
            String sourceMethodName = sourceMethod.getName();
            // The getId getter itself is never copied, whatever the exclude list says.
            if (sourceMethodName.contains("get")) {
                // 是否是 getId
                if (sourceMethodName.equals("getId")) {
                    continue;
                }
                // 是否需要排除
                if (excludePropertyList != null) {
                    // Only the first letter is lowercased, so getReaderName is matched against
                    // "readerName", as in copyPropertiesInclude.
                    String propertyName = sourceMethodName.substring(3, 4).toLowerCase()
                            + sourceMethodName.substring(4);
                    if (excludePropertyList.contains(propertyName)) {
                        continue;
                    }
                }
                // 获取设置值方法
                targetMethod = findMethodByName(targetMethods, "set"
                        + sourceMethodName.substring(3));
                // A target without a setter of exactly that name just skips the property.
                if (targetMethod == null) {
                    continue;
                }
                // 执行get方法，获取值对象
                Object sourceValue = sourceMethod.invoke(source);
                // Primitive getters come back boxed and are never null, so an int field of 0 on
                // the source always overwrites the target.
                if (sourceValue == null) {
                    continue;
                }
                // 处理集合，只处理 list，不处理Map
                if (sourceValue instanceof Collection) {
                    Collection<?> sourceCollection = (Collection<?>) sourceValue;
                    // A non-empty collection is handed to the setter as the same object, not a
                    // copy, so source and target then share one list.
                    if (sourceCollection.size() <= 0) {
                        continue;
                    }
                }
                // 执行set方法
                targetMethod.invoke(target, sourceValue);
            }
        }
    }

    /**
     * 拷贝的属性，只拷贝指定属性
     */
    public static void copyPropertiesInclude(Object source, Object target,
                                             String[] copyPropertyies) throws Exception {
        // 判断
        if (copyPropertyies == null || copyPropertyies.length <= 0) {
            // A null or empty list copies nothing here, whereas in the exclude variant it means
            // copy everything.
            return;
        }
        List<String> includePropertyList = Arrays.asList(copyPropertyies);
        Method[] sourceMethods = source.getClass().getDeclaredMethods();
        Method[] targetMethods = target.getClass().getDeclaredMethods();

        Method sourceMethod;
        // 处理获取值的方法
        for (int i = 0; i < sourceMethods.length; i++) {
            sourceMethod = sourceMethods[i];
            String sourceMethodName = sourceMethod.getName();
            // Unlike copyPropertiesExclude, getId is not skipped, so listing "id" copies it.
            if (sourceMethodName.contains("get")) {
                // 是否需要处理
                String propertyName = sourceMethodName.substring(3);
                // getReaderSerialNumber becomes "readerSerialNumber", which must appear in the
                // include list exactly.
                propertyName = propertyName.substring(0, 1).toLowerCase() + propertyName.substring(1);
                if (!includePropertyList.contains(propertyName)) {
                    continue;
                }

                // 获取设置值方法
                Method targetMethod = findMethodByName(targetMethods, "set"
                        + sourceMethodName.substring(3));
                if (targetMethod == null) {
                    continue;
                }
                // 执行get方法，获取值对象
                Object sourceValue = sourceMethod.invoke(source);
                if (sourceValue == null) {
                    continue;
                }
                // 处理集合，只处理 list，不处理Map
                if (sourceValue instanceof Collection) {
                    Collection<?> sourceCollection = (Collection<?>) sourceValue;
                    if (sourceCollection.size() <= 0) {
                        continue;
                    }
                }
                // 执行set方法
                targetMethod.invoke(target, sourceValue);
            }
        }
    }

    /**
     * 根据方法名称，查找方法
     */
    public static Method findMethodByName(Method[] methods, String methodName) {
        // Matches on name alone, ignoring parameter types, and returns the first hit or null. The
        // copy methods treat null as "skip this property".
        Method method = null;
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(methodName)) {
                method = methods[i];
                break;
            }

        }
        return method;
    }
}
