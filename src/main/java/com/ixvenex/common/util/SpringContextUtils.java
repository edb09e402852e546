/*
 * Exposes the Spring application context through static methods, so code that Spring does not
 * manage can look up, register and destroy beans. As ApplicationContextAware, this class receives
 * setApplicationContext from Spring, which fills the three static fields. Every other method reads
 * those fields, so a call made before that callback fails with a NullPointerException. Lookups go
 * to the context, while registration and destruction go to its DefaultListableBeanFactory, so
 * beans added here are visible to later getBean and containsBean calls.
 */
package com.ixvenex.common.util;

import java.net.URLClassLoader;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.AnnotatedGenericBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.xml.ResourceEntityResolver;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Configuration;

@Configuration
public class SpringContextUtils implements ApplicationContextAware {

    private static ConfigurableApplicationContext applicationContext;
    private static XmlBeanDefinitionReader beanDefinitionReader;
    private static DefaultListableBeanFactory beanFactory;

    public void setApplicationContext(ApplicationContext applicationContext)
            throws BeansException {
        // The fields are static, so the context given to the most recent instance replaces any
        // earlier one. The casts throw ClassCastException unless the context is configurable and
        // backed by a DefaultListableBeanFactory.
        this.applicationContext = (ConfigurableApplicationContext) applicationContext;
        SpringContextUtils.beanFactory = (DefaultListableBeanFactory) this.applicationContext.getAutowireCapableBeanFactory();
        SpringContextUtils.beanDefinitionReader = new XmlBeanDefinitionReader((BeanDefinitionRegistry) this.applicationContext.getBeanFactory());
        // The resource entity resolver lets XML definitions read through this reader resolve DTDs
        // and schemas via the context's resource loading.
        SpringContextUtils.beanDefinitionReader.setEntityResolver(new ResourceEntityResolver(this.applicationContext));
    }

    /**
     * 向spring上下文注册bean
     *
     * @param name  bean名称
     * @param clazz bean类型
     */
    public static void registerBean(String name, Class clazz) {

        BeanDefinition beanDefinition = new AnnotatedGenericBeanDefinition(clazz);
        // 自动装配
        beanDefinition.setAutowireCandidate(true);
        // 作用范围
        // BeanDefinition.SCOPE_SINGLETON 单例
        // BeanDefinition.SCOPE_PROTOTYPE 多例：获取对象时创建
        beanDefinition.setScope("");

        // The empty scope set above keeps Spring's default singleton scope. Whether an already
        // used name replaces the old definition or is rejected depends on the factory's
        // definition-overriding setting.
        beanFactory.registerBeanDefinition(name, beanDefinition);

    }

    /**
     * 向spring上下文注册bean
     *
     * @param name  bean名称
     * @param scope singleton：单例; prototype : 多例(获取对象时创建)
     * @param clazz bean类型
     */
    public static void registerBean(String name, String scope, Class clazz) {

        BeanDefinition beanDefinition = new AnnotatedGenericBeanDefinition(clazz);
        beanDefinition.setAutowireCandidate(true);
        beanDefinition.setScope(scope);
        beanFactory.registerBeanDefinition(name, beanDefinition);

    }


    /**
     * 将一个对象作为单例对象存储到spring上下文
     *
     * @param name   bean名
     * @param object 对象
     */
    public static void registerSingleton(String name, Object object) {
        // The object is stored as is, without autowiring; a name already bound to a singleton
        // makes this throw IllegalStateException.
        beanFactory.registerSingleton(name, object);
    }

    /**
     * 销毁bean
     *
     * @param name bean名
     */
    public static void destroySingleton(String name) {
        // Removes the cached singleton and runs its destruction callbacks, so a later getBean
        // creates a new instance if a definition exists.
        beanFactory.destroySingleton(name);
    }


    public static void destroyBean(String name, Object object) {
        beanFactory.destroyBean(name, object);
    }

    public static void destroyBean(String name) {
        beanFactory.destroyBean(name);
    }

    /**
     * 根据名称获取bean
     *
     * @param name bean名
     * @param <T>  type 对象
     */
    @SuppressWarnings("unchecked")
    public static <T> T getBean(String name) {
        // The cast is unchecked, so a wrong expected type only fails with ClassCastException where
        // the caller assigns the result.
        return (T) applicationContext.getBean(name);
    }


    /**
     * 根据类获取bean
     *
     * @param clazz bean的类
     * @param <T>   type 对象
     */
    @SuppressWarnings("unchecked")
    public static <T> T getBean(Class<T> clazz) {
        return applicationContext.getBean(clazz);
    }


    /**
     * 获取bean
     *
     * @param name bean名称
     * @param args bean的参数
     * @param <T>  type 对象
     * @return 对象
     */
    public static <T> T getBean(String name, Object... args) {
        // The arguments are applied only when a new instance is created, as for prototype beans,
        // not when an existing singleton is returned.
        return (T) applicationContext.getBean(name, args);
    }


    public static <T> T getBean(Class<T> clazz, Object... args) {
        return applicationContext.getBean(clazz, args);
    }

    /**
     * 是否含有bean
     *
     * @param name bean的名称
     * @return true：含有；false ：没有
     */
    public static boolean containsBean(String name) {
        return applicationContext.containsBean(name);
    }


    /**
     * 是否为单例
     *
     * @param name bean的名称
     * @return true：单例；false ：多例
     */
    public static boolean isSingleton(String name) {
        return applicationContext.isSingleton(name);
    }

    /**
     * 获取bean的类型
     *
     * @param name bean的名称
     * @return bean的类型
     */
    public static Class<? extends Object> getType(String name) {
        return applicationContext.getType(name);
    }

    /**
     * 获取当前激活环境
     */
    public static String getActiveProfile() {
        // Returns just the first active profile; with none active the array is empty and this
        // throws ArrayIndexOutOfBoundsException.
        return applicationContext.getEnvironment().getActiveProfiles()[0];
    }


    /**
     * 获取类加载器
     */
    public static URLClassLoader getClassLoader() {
        return (URLClassLoader) applicationContext.getClassLoader();
    }


    public static AnnotationConfigApplicationContext getAnnotationConfigApplicationContext() {
        return (AnnotationConfigApplicationContext) applicationContext;
    }


    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }

}
