/*
 * Replacement for com.dylanc.viewbinding.base.ViewBindingUtil (not served here): inflates the ViewBinding class
 * that a subclass names as its type argument (e.g. MemberActivity extends BaseActivity<ActivityMemberBinding>),
 * found by reflection over the generic superclass chain, through that class's static inflate method.
 */
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ViewBindingUtil {

    private ViewBindingUtil() {
    }

    /** Calls VB.inflate(LayoutInflater) for the binding type given by genericOwner's class. */
    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater inflater) {
        Class<?> bindingClass = findBindingClass(genericOwner.getClass());
        return invoke(bindingClass, new Class<?>[]{LayoutInflater.class}, inflater);
    }

    /** Calls VB.inflate(LayoutInflater, ViewGroup, boolean) for the binding type given by genericOwner's class. */
    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater inflater,
                                                                 ViewGroup parent, boolean attachToParent) {
        Class<?> bindingClass = findBindingClass(genericOwner.getClass());
        return invoke(bindingClass, new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                inflater, parent, attachToParent);
    }

    /** The first type argument implementing ViewBinding, walking from the class up through its superclasses. */
    private static Class<?> findBindingClass(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                    Class<?> raw = arg instanceof Class ? (Class<?>) arg
                            : arg instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) arg).getRawType() : null;
                    if (raw != null && ViewBinding.class.isAssignableFrom(raw)) {
                        return raw;
                    }
                }
            }
        }
        throw new IllegalArgumentException("No ViewBinding type argument on " + clazz.getName()
                + " or its superclasses");
    }

    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> VB invoke(Class<?> bindingClass, Class<?>[] types, Object... args) {
        try {
            Method inflate = bindingClass.getMethod("inflate", types);
            return (VB) inflate.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException("Inflating " + bindingClass.getName() + " failed", cause);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(bindingClass.getName() + " has no usable static inflate method", e);
        }
    }
}
