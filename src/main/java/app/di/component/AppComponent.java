/*
 * Wires the object graph in three layers: AppComponent builds app-wide providers, each
 * ActivityComponent builds per-screen providers on one AppComponent, and each ViewComponent builds
 * view-level providers on one ActivityComponent. Every constructor assigns Provider fields in
 * dependency order and passes earlier fields into the factories of later ones. Most bindings are
 * wrapped in a DoubleCheckProvider unless the factory already is one. Child components read their
 * parent's public provider fields directly, so a parent must be fully constructed before a child
 * is built on it. ActivityComponent closes two dependency cycles through LazyProvider placeholders
 * whose delegates are filled at the end of its constructor. Each graph method calls get() on one
 * of these providers, except screenStore(), which reads a module field.
 */
package app.di.component;

import android.content.Context;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import app.core.data.store.Store;
import app.core.data.store.StoreConfig;
import app.core.ui.base.kit.input.InputReceiver;
import app.core.ui.base.render.RenderCache;
import app.core.ui.base.render.RenderLoader;
import app.core.ui.base.render.Renderer;
import app.core.ui.loader.LoaderConfig;
import app.core.ui.loader.LoaderEngine;
import app.core.ui.loader.LoaderPolicy;
import app.core.ui.loader.LoaderPolicyFactory;
import app.core.ui.loader.LoaderSettings;
import app.core.ui.loader.LoaderSource;
import app.core.ui.loader.cache.CacheBundle;
import app.core.ui.loader.cache.CacheIndex;
import app.core.ui.metrics.Metrics;
import app.core.ui.screen.ActiveFlagFactory;
import app.core.ui.screen.Clock;
import app.core.ui.screen.ClockFactory;
import app.core.ui.screen.Coordinator;
import app.core.ui.screen.CoordinatorFactory;
import app.core.ui.screen.CoreModule;
import app.core.ui.screen.DebugFactory;
import app.core.ui.screen.DebugFlagFactory;
import app.core.ui.screen.EnabledFactory;
import app.core.ui.screen.EnabledFlagFactory;
import app.core.ui.screen.ExecutorFactory;
import app.core.ui.screen.FiltersFactory;
import app.core.ui.screen.InputFactory;
import app.core.ui.screen.LoaderConfigFactory;
import app.core.ui.screen.LoaderSettingsFactory;
import app.core.ui.screen.LoaderSourceFactory;
import app.core.ui.screen.MetricsFactory;
import app.core.ui.screen.OutputFactory;
import app.core.ui.screen.RenderCacheConfigFactory;
import app.core.ui.screen.Reporter;
import app.core.ui.screen.ReporterFactory;
import app.core.ui.screen.Router;
import app.core.ui.screen.RouterFactory;
import app.core.ui.screen.ScreenDependencies;
import app.core.ui.screen.ScreenListener;
import app.core.ui.screen.ScreenListenerFactory;
import app.core.ui.screen.ScreenModule;
import app.core.ui.screen.ScreenStore;
import app.core.ui.screen.ScreenStoreFactory;
import app.core.ui.screen.SecondaryEnabledFactory;
import app.core.ui.screen.SecondaryFlagFactory;
import app.core.ui.screen.Selector;
import app.core.ui.screen.SessionFactory;
import app.core.ui.screen.StoreConfigFactory;
import app.core.ui.screen.ThemeFlagFactory;
import app.core.ui.screen.Timer;
import app.core.ui.screen.TimerFactory;
import app.core.ui.screen.ToggleFactory;
import app.core.ui.screen.TrackingFactory;
import app.core.ui.screen.VisibleFlagFactory;
import app.core.ui.screen.event.EventEmitter;
import app.core.ui.screen.event.EventEmitterFactory;
import app.core.ui.screen.filter.Filter;
import app.core.ui.screen.filter.FilterChain;
import app.core.ui.screen.filter.FilterChainFactory;
import app.core.ui.screen.format.Converter;
import app.core.ui.screen.format.ConverterFactory;
import app.core.ui.screen.format.Formatter;
import app.core.ui.screen.format.FormatterFactory;
import app.core.ui.screen.input.InputSource;
import app.core.ui.screen.loading.ContentLoader;
import app.core.ui.screen.loading.ContentLoaderFactory;
import app.core.ui.screen.loading.task.TaskResolver;
import app.core.ui.screen.loading.task.TaskResolverFactory;
import app.core.ui.screen.loading.task.TaskRunner;
import app.core.ui.screen.loading.task.TaskRunnerFactory;
import app.core.ui.screen.loading.task.TaskSource;
import app.core.ui.screen.page.History;
import app.core.ui.screen.page.HistoryFactory;
import app.core.ui.screen.page.Page;
import app.core.ui.screen.page.PageCache;
import app.core.ui.screen.page.PageCacheFactory;
import app.core.ui.screen.page.PageCallbacks;
import app.core.ui.screen.page.PageCallbacksFactory;
import app.core.ui.screen.page.PageDispatcher;
import app.core.ui.screen.page.PageDispatcherFactory;
import app.core.ui.screen.page.PageEventSourceFactory;
import app.core.ui.screen.page.PageEvents;
import app.core.ui.screen.page.PageEventsFactory;
import app.core.ui.screen.page.PageFactory;
import app.core.ui.screen.page.PageHost;
import app.core.ui.screen.page.PageLog;
import app.core.ui.screen.page.PageLogFactory;
import app.core.ui.screen.page.PageMediator;
import app.core.ui.screen.page.PageMediatorFactory;
import app.core.ui.screen.page.PageMenu;
import app.core.ui.screen.page.PageMenuFactory;
import app.core.ui.screen.page.PageRouter;
import app.core.ui.screen.page.PageRouterFactory;
import app.core.ui.screen.page.PageRules;
import app.core.ui.screen.page.PageRulesFactory;
import app.core.ui.screen.page.PageValidator;
import app.core.ui.screen.page.PageValidatorFactory;
import app.core.ui.screen.page.PageViewModel;
import app.core.ui.screen.page.PageViewModelFactory;
import app.core.ui.screen.page.gesture.GestureBinding;
import app.core.ui.screen.page.gesture.GestureBindingFactory;
import app.core.ui.screen.page.gesture.GestureController;
import app.core.ui.screen.page.gesture.GestureDetector;
import app.core.ui.screen.page.gesture.GestureDetectorFactory;
import app.core.ui.screen.page.gesture.GestureView;
import app.core.ui.screen.page.gesture.GestureViewFactory;
import app.core.ui.screen.page.state.StateHandler;
import app.core.ui.screen.page.state.StateHandlerFactory;
import app.core.ui.screen.page.state.StateStore;
import app.core.ui.screen.page.state.StateStoreFactory;
import app.core.ui.screen.page.tools.Navigator;
import app.core.ui.screen.page.tools.NavigatorFactory;
import app.core.ui.screen.page.tools.ToolActions;
import app.core.ui.screen.page.tools.ToolActionsFactory;
import app.core.ui.screen.page.tools.ToolBinding;
import app.core.ui.screen.page.tools.ToolBindingFactory;
import app.core.ui.screen.page.tools.ToolBridge;
import app.core.ui.screen.page.tools.ToolBridgeFactory;
import app.core.ui.screen.page.tools.ToolController;
import app.core.ui.screen.page.tools.ToolControllerFactory;
import app.core.ui.screen.page.tools.ToolCursor;
import app.core.ui.screen.page.tools.ToolCursorFactory;
import app.core.ui.screen.page.tools.ToolData;
import app.core.ui.screen.page.tools.ToolDataFactory;
import app.core.ui.screen.page.tools.ToolGateway;
import app.core.ui.screen.page.tools.ToolGatewayFactory;
import app.core.ui.screen.page.tools.ToolHolder;
import app.core.ui.screen.page.tools.ToolHolderFactory;
import app.core.ui.screen.page.tools.ToolHook;
import app.core.ui.screen.page.tools.ToolHookFactory;
import app.core.ui.screen.page.tools.ToolJob;
import app.core.ui.screen.page.tools.ToolJobFactory;
import app.core.ui.screen.page.tools.ToolLayout;
import app.core.ui.screen.page.tools.ToolLayoutFactory;
import app.core.ui.screen.page.tools.ToolLayoutHolder;
import app.core.ui.screen.page.tools.ToolLayoutHolderFactory;
import app.core.ui.screen.page.tools.ToolMapper;
import app.core.ui.screen.page.tools.ToolMapperFactory;
import app.core.ui.screen.page.tools.ToolObserver;
import app.core.ui.screen.page.tools.ToolObserverFactory;
import app.core.ui.screen.page.tools.ToolService;
import app.core.ui.screen.page.tools.ToolServiceFactory;
import app.core.ui.screen.page.tools.ToolTask;
import app.core.ui.screen.page.tools.ToolTaskFactory;
import app.core.ui.screen.page.tools.ToolTypes;
import app.core.ui.screen.page.tools.ToolTypesFactory;
import app.core.ui.screen.page.tools.ToolWidget;
import app.core.ui.screen.page.tools.ToolWidgetFactory;
import app.core.ui.screen.page.tools.ToolWrapper;
import app.core.ui.screen.page.tools.ToolWrapperFactory;
import app.core.ui.screen.page.tools.bar.ToolBar;
import app.core.ui.screen.page.tools.bar.ToolBarFactory;
import app.core.ui.screen.page.tools.panel.PanelAdapter;
import app.core.ui.screen.page.tools.panel.PanelAdapterFactory;
import app.core.ui.screen.page.tools.sheet.Sheet;
import app.core.ui.screen.page.tools.sheet.SheetFactory;
import app.core.ui.screen.query.Query;
import app.core.ui.screen.query.QueryFactory;
import app.core.ui.screen.session.Session;
import app.core.ui.screen.text.TextStrings;
import app.core.ui.screen.text.TextStringsFactory;
import app.core.ui.screen.tracking.Tracker;
import app.core.ui.screen.tracking.TrackerFactory;
import app.core.ui.screen.tracking.TrackingKeys;
import app.core.ui.screen.tracking.TrackingKeysFactory;
import injection.provider.DoubleCheckProvider;
import injection.provider.InstanceProvider;
import injection.provider.LazyProvider;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

/**
 * DI-компонент приложения.
 */
public final class AppComponent implements AppGraph {

    /**
     * Handed to StoreConfigFactory, LoaderSettingsFactory, LoaderSourceFactory, ExecutorFactory
     * and LoaderConfigFactory in the constructor. Unlike the context, it is not null-checked.
     */
    public final CoreModule module;

    /**
     * Holds the Context passed to the constructor, and StoreFactory is its only consumer here.
     * ActivityComponent builds its own themed contextProvider and does not read this one.
     */
    public Provider<Context> contextProvider;

    /**
     * Stored as the bare factory, not wrapped, and its only consumer in this class is
     * StoreFactory.
     */
    public Provider<StoreConfig> storeConfigProvider;

    /**
     * Wrapped app-level Store binding, which ActivityComponent passes to ToolBindingFactory. Its
     * type is Store, not the ScreenStore held in ActivityComponent's field of the same name.
     */
    public Provider<Store> storeProvider;

    /**
     * Wrapped LoaderSettings binding, and CacheIndexFactory is its only consumer here.
     */
    public Provider<LoaderSettings> settingsProvider;

    /**
     * Unwrapped, so CacheIndexFactory and LoaderEngineFactory both receive the same bare
     * LoaderSourceFactory object.
     */
    public Provider<LoaderSource> sourceProvider;

    /**
     * Wraps the shared LoaderPolicyFactory singleton, so each AppComponent puts its own
     * DoubleCheckProvider around that one instance.
     */
    public Provider<LoaderPolicy> policyProvider;

    /**
     * Unwrapped binding, passed to LoaderEngineFactory here and to CacheBundleFactory in every
     * ActivityComponent built on this component.
     */
    public Provider<CacheIndex> cacheIndexProvider;

    /**
     * Unwrapped ExecutorService binding, which ActivityComponent also reads for
     * PageMediatorFactory.
     */
    public Provider<ExecutorService> executorProvider;

    /**
     * Wrapped LoaderEngine binding built from the source, cache index and executor providers.
     */
    public Provider<LoaderEngine> engineProvider;

    /**
     * Wrapped LoaderConfig binding, and RenderLoaderFactory is its consumer in this class.
     */
    public Provider<LoaderConfig> loaderConfigProvider;

    /**
     * Assigned last in the constructor. ActivityComponent hands it to RendererFactory, so it holds
     * a provider only once this constructor has returned.
     */
    public Provider<RenderLoader> renderLoaderProvider;

    /**
     * Builds the app-level providers in dependency order. Each factory receives providers assigned
     * on earlier lines, so moving an assignment below its first use would hand null to that
     * factory. ActivityComponent reads renderLoaderProvider, storeProvider, executorProvider and
     * cacheIndexProvider from this object, so an AppComponent must be fully constructed before any
     * ActivityComponent is built on it.
     */
    public AppComponent(CoreModule module, Context context, ComponentAccessor accessor) {
        this.module = module;
        // A null context fails here with NullPointerException and this message before any provider
        // is built, so no later factory can receive an InstanceProvider around null.
        Objects.requireNonNull(context, "instance cannot be null");
        this.contextProvider =
                new InstanceProvider<>(context);
        // Left unwrapped, unlike the StoreFactory built from it just below.
        this.storeConfigProvider =
                new StoreConfigFactory(module);
        // factory is a raw Provider reused for every binding, so the assignments to the typed fields
        // are unchecked. If a factory yields the wrong type, the compiler does not catch it, and
        // it only surfaces as a ClassCastException where the value is used.
        Provider factory = new StoreFactory(contextProvider, storeConfigProvider);
        // scoped bindings are wrapped in a double-check provider only once
        this.storeProvider =
                !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
        // factory now points at a different binding, and the earlier StoreFactory is reachable
        // only through storeProvider.
        factory = new LoaderSettingsFactory(module);
        // This is the pattern used throughout. LoaderSettingsFactory is not a DoubleCheckProvider,
        // so the ternary yields new DoubleCheckProvider<>(factory). A factory that already was one
        // would be stored as is.
        this.settingsProvider =
                !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
        this.sourceProvider =
                new LoaderSourceFactory(module);
        // A static singleton factory rather than one built per component; it takes neither the
        // module nor any other provider.
        factory = LoaderPolicyFactory.InstanceHolder.INSTANCE;
        this.policyProvider =
                !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
        // Left unwrapped. It needs sourceProvider, settingsProvider and policyProvider, which are
        // assigned above.
        this.cacheIndexProvider =
                new CacheIndexFactory(sourceProvider, settingsProvider, policyProvider);
        // Unwrapped, so get() on this field goes directly to ExecutorFactory with no
        // DoubleCheckProvider in between.
        this.executorProvider =
                new ExecutorFactory(module);
        // LoaderEngineFactory takes the unwrapped executorProvider together with
        // cacheIndexProvider, so both must be assigned before this line.
        factory = new LoaderEngineFactory(
                sourceProvider, cacheIndexProvider, executorProvider);
        this.engineProvider =
                !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
        factory = new LoaderConfigFactory(module);
        this.loaderConfigProvider =
                !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
        // RenderLoaderFactory depends on loaderConfigProvider, the LoaderConfig binding.
        // ActivityComponent later feeds this renderLoaderProvider into RendererFactory.
        factory = new RenderLoaderFactory(loaderConfigProvider);
        this.renderLoaderProvider =
                !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
    }

    /**
     * View-level graph built on one ActivityComponent for one PageHost. It creates its own cache,
     * dispatcher, toolbar, gesture, router and state providers, and borrows the parent's providers
     * for theme, clock, filters, callbacks, debug flag, state handler and secondary flag.
     */
    public static final class ViewComponent implements ViewGraph {

        /**
         * Kept so that stateHandler() can reach the parent's handlerProvider after construction.
         */
        public final ActivityComponent parent;

        /**
         * Wraps the shared PageCacheFactory singleton, and PageDispatcherFactory is its only
         * consumer.
         */
        public Provider<PageCache> cacheProvider;

        public Provider<PageDispatcher> pageDispatcherProvider;

        /**
         * InstanceProvider around the host passed in. ToolBarFactory, GestureBindingFactory,
         * GestureDetectorFactory and GestureViewFactory all take it.
         */
        public Provider<PageHost> hostProvider;

        public Provider<ToolBar> toolBarProvider;

        /**
         * GestureBinding binding, distinct from the parent's bindingProvider, which holds a
         * ToolBinding.
         */
        public Provider<GestureBinding> bindingProvider;

        public Provider<GestureDetector> detectorProvider;

        public Provider<GestureController> gestureControllerProvider;

        public Provider<GestureView> viewProvider;

        /**
         * PageRouter binding, not the parent's Router, and StateStoreFactory takes this one.
         */
        public Provider<PageRouter> routerProvider;

        public Provider<StateStore> stateProvider;

        /**
         * Reads the parent's themeProvider, clockProvider, filterProvider, callbackProvider,
         * debugFlagProvider, handlerProvider and secondaryFlagProvider while constructing. The parent
         * must therefore be fully constructed first, including the late assignment of its callbacks
         * delegate.
         */
        public ViewComponent(AppComponent component, ActivityComponent parent, PageHost host, ComponentAccessor accessor) {
            this.parent = parent;
            // Starts from a singleton factory, so every ViewComponent wraps the same
            // PageCacheFactory instance in its own DoubleCheckProvider.
            Provider factory = PageCacheFactory.InstanceHolder.INSTANCE;
            this.cacheProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // parent.themeProvider is the InstanceProvider around the ContextThemeWrapper given to
            // ActivityComponent.
            factory = new PageDispatcherFactory(parent.themeProvider, cacheProvider);
            this.pageDispatcherProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // The host is checked after cacheProvider and pageDispatcherProvider are built, but
            // before anything that takes hostProvider.
            Objects.requireNonNull(host, "instance cannot be null");
            this.hostProvider =
                    new InstanceProvider<>(host);
            // clockProvider and filterProvider come from the parent, so the toolbar is built from
            // the activity's Clock and FilterChain bindings.
            factory = new ToolBarFactory(hostProvider, parent.clockProvider, parent.filterProvider);
            this.toolBarProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // parent.callbackProvider is the activity's LazyProvider, which gets its delegate only
            // on the last line of the ActivityComponent constructor. That constructor must
            // therefore have run to completion before this one.
            factory = new GestureBindingFactory(hostProvider, parent.callbackProvider);
            this.bindingProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new GestureDetectorFactory(hostProvider, parent.callbackProvider);
            this.detectorProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // Depends on bindingProvider and detectorProvider, so it must stay after both.
            factory = new GestureControllerFactory(parent.debugFlagProvider, bindingProvider, detectorProvider);
            this.gestureControllerProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new GestureViewFactory(hostProvider);
            this.viewProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = PageRouterFactory.InstanceHolder.INSTANCE;
            this.routerProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // Combines the parent's handlerProvider and secondaryFlagProvider with this component's
            // routerProvider.
            factory = new StateStoreFactory(parent.handlerProvider, parent.secondaryFlagProvider, routerProvider);
            this.stateProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
        }

        @Override
        public StateHandler stateHandler() {
            // Delegates to the parent's handlerProvider, so the view graph and its
            // ActivityComponent hand out StateHandler through the same provider object.
            return parent.handlerProvider.get();
        }

        @Override
        public StateStore stateStore() {
            return stateProvider.get();
        }

        @Override
        public PageDispatcher pageDispatcher() {
            return pageDispatcherProvider.get();
        }
    }

    /**
     * Per-screen graph built on an AppComponent. It reads that component's renderLoaderProvider,
     * storeProvider, executorProvider and cacheIndexProvider during construction.
     */
    public static final class ActivityComponent implements ActivityGraph {

        public final AppComponent appComponent;

        /**
         * Passed to each module-backed factory in the constructor, and read directly by
         * screenStore().
         */
        public final ScreenModule module;

        public final ScreenDependencies dependencies;

        /**
         * InstanceProvider around the ContextThemeWrapper. ThemedContextFactory,
         * RenderScriptFactory and ViewComponent's PageDispatcherFactory read it.
         */
        public Provider<ContextThemeWrapper> themeProvider;

        public Provider<Integer> themeResProvider;

        public Provider<Boolean> themeFlagProvider;

        /**
         * Themed Context for this screen, built from the theme, its resource id and the theme
         * flag, and separate from AppComponent's contextProvider. PageViewModelFactory and
         * SheetFactory take it.
         */
        public Provider<Context> contextProvider;

        /**
         * enabledProvider, secondaryEnabledProvider, enabledFlagProvider and the other
         * Provider<Boolean> fields share one type, so passing the wrong one to a factory still
         * compiles. They differ only by the module factory behind each.
         */
        public Provider<Boolean> enabledProvider;

        public Provider<Boolean> secondaryEnabledProvider;

        public Provider<RenderCache.Config> renderCacheConfigProvider;

        public Provider<RenderCache> renderCacheProvider;

        public Provider<Renderer> rendererProvider;

        public Provider<PageLog> logProvider;

        public Provider<PageViewModel> viewModelProvider;

        public Provider<Session> sessionProvider;

        public Provider<Navigator> navigatorProvider;

        /**
         * Starts as an empty LazyProvider and receives its HistoryFactory delegate at the end of
         * the constructor.
         */
        public Provider<History> historyProvider;

        public Provider<Router> routerProvider;

        /**
         * ScreenStore binding from the module, not the app-level Store held in
         * appComponent.storeProvider.
         */
        public Provider<ScreenStore> storeProvider;

        public Provider<Coordinator> coordinatorProvider;

        public Provider<ScreenListener> listenerProvider;

        public Provider<Boolean> debugProvider;

        public Provider<Boolean> trackingProvider;

        public Provider<ToolBinding> bindingProvider;

        public Provider<Page> pageProvider;

        public Provider<PageEvents> eventProvider;

        public Provider<PageRules> ruleProvider;

        public Provider<Clock> clockProvider;

        public Provider<List<? extends Filter>> filterListProvider;

        public Provider<FilterChain> filterProvider;

        public Provider<Selector> selectorProvider;

        public Provider<Query> queryProvider;

        public Provider<Boolean> enabledFlagProvider;

        public Provider<Boolean> visibleFlagProvider;

        public Provider<Boolean> activeFlagProvider;

        public Provider<ToolLayout> layoutProvider;

        public Provider<ToolLayoutHolder> layoutHolderProvider;

        public Provider<PageMenu> menuProvider;

        public Provider<ToolActions> actionProvider;

        /**
         * inputProvider and outputProvider are both Provider<InputSource>, backed by InputFactory
         * and OutputFactory. PageValidatorFactory takes them in that order, and swapping them
         * would still compile.
         */
        public Provider<InputSource> inputProvider;

        public Provider<InputSource> outputProvider;

        public Provider<PageValidator> validatorProvider;

        public Provider<Boolean> toggleProvider;

        public Provider<ToolMapper> mapperProvider;

        public Provider<Converter> converterProvider;

        public Provider<Formatter> formatterProvider;

        /**
         * Empty LazyProvider until the final lines of the constructor set its PageCallbacksFactory
         * delegate. The ToolTask, ToolObserver, PanelAdapter, ToolService, ToolWidget and History
         * factories receive it before that, and ViewComponent receives it afterwards.
         */
        public Provider<PageCallbacks> callbackProvider;

        /**
         * Wrapped StateHandlerFactory singleton. Many factories here read it, and ViewComponent
         * reads it for StateStoreFactory and stateHandler().
         */
        public Provider<StateHandler> handlerProvider;

        public Provider<ToolTask> taskProvider;

        public Provider<ToolJob> jobProvider;

        public Provider<Reporter> reporterProvider;

        public Provider<PageMediator> mediatorProvider;

        public Provider<ToolData> dataProvider;

        public Provider<ToolCursor> cursorProvider;

        public Provider<ToolObserver> observerProvider;

        public Provider<PanelAdapter> adapterProvider;

        public Provider<ToolBridge> bridgeProvider;

        public Provider<ToolService> serviceProvider;

        public Provider<InputReceiver> receiverProvider;

        public Provider<Sheet> sheetProvider;

        public Provider<Metrics> metricsProvider;

        public Provider<TrackingKeys> keyProvider;

        public Provider<ToolWidget> widgetProvider;

        public Provider<Timer> timerProvider;

        public Provider<ToolHolder> holderProvider;

        public Provider<ToolController> controllerProvider;

        public Provider<TaskSource> taskSourceProvider;

        public Provider<ContentLoader> loaderProvider;

        public Provider<TaskResolver> resolverProvider;

        /**
         * Assigned just before ToolGatewayFactory, its only consumer in this class; ViewComponent
         * also reads it for StateStoreFactory.
         */
        public Provider<Boolean> secondaryFlagProvider;

        public Provider<ToolGateway> gatewayProvider;

        public Provider<TaskRunner> runnerProvider;

        public Provider<ToolTypes> typeProvider;

        public Provider<ToolWrapper> wrapperProvider;

        public Provider<ToolHook> hookProvider;

        public Provider<EventEmitter> emitterProvider;

        public Provider<TextStrings> stringProvider;

        public Provider<Tracker> trackerProvider;

        public Provider<CacheBundle> bundleProvider;

        public Provider<RenderScript> renderScriptProvider;

        /**
         * Not read inside this constructor, but ViewComponent passes it to
         * GestureControllerFactory, which is another reason the constructor must finish before a
         * ViewComponent is built.
         */
        public Provider<Boolean> debugFlagProvider;

        /**
         * theme, themeRes and taskSource must be non-null. Providers are assigned in
         * dependency order, except historyProvider and callbackProvider. Those two are created
         * empty, handed to factories that need them, and filled in only at the end. That breaks
         * the cycles where PageCallbacksFactory needs ToolTask, which itself needs callbacks, and
         * ToolTask needs Formatter, which needs History, which needs callbacks.
         */
        public ActivityComponent(AppComponent component, ScreenModule module, ContextThemeWrapper theme, Integer themeRes, ScreenDependencies dependencies, TaskSource taskSource, ComponentAccessor accessor) {
            this.appComponent = component;
            this.module = module;
            this.dependencies = dependencies;
            // theme is checked first, so a null theme throws NullPointerException before any
            // provider exists.
            Objects.requireNonNull(theme, "instance cannot be null");
            this.themeProvider =
                    new InstanceProvider<>(theme);
            Objects.requireNonNull(themeRes, "instance cannot be null");
            this.themeResProvider =
                    new InstanceProvider<>(themeRes);
            this.themeFlagProvider =
                    new ThemeFlagFactory(module);
            // The themed context depends on all three providers above, so they must be assigned
            // before this line.
            Provider factory = new ThemedContextFactory(themeProvider, themeResProvider, themeFlagProvider);
            this.contextProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            this.enabledProvider =
                    new EnabledFactory(module);
            this.secondaryEnabledProvider =
                    new SecondaryEnabledFactory(module);
            this.renderCacheConfigProvider =
                    new RenderCacheConfigFactory(module);
            // Combines the secondary-enabled flag with the render cache config; the plain
            // enabledProvider goes to RendererFactory instead.
            factory = new RenderCacheFactory(secondaryEnabledProvider, renderCacheConfigProvider);
            this.renderCacheProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // Mixes this component's providers with component.renderLoaderProvider, the app-level
            // RenderLoader binding.
            factory = new RendererFactory(enabledProvider, renderCacheProvider, component.renderLoaderProvider);
            this.rendererProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = PageLogFactory.InstanceHolder.INSTANCE;
            this.logProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // viewModelProvider is later shared by the ToolTask, PanelAdapter, ToolService, Sheet,
            // ToolWidget and History factories.
            factory = new PageViewModelFactory(contextProvider, rendererProvider, logProvider);
            this.viewModelProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            this.sessionProvider =
                    new SessionFactory(module);
            factory = new NavigatorFactory(sessionProvider);
            this.navigatorProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // Placeholder for the History binding. QueryFactory and FormatterFactory need it
            // before HistoryFactory can be built, because HistoryFactory needs callbackProvider,
            // which does not exist yet.
            this.historyProvider =
                    new LazyProvider<>();
            // routerProvider through trackingProvider are bare module-backed factories, stored
            // unwrapped.
            this.routerProvider =
                    new RouterFactory(module);
            this.storeProvider =
                    new ScreenStoreFactory(module);
            this.coordinatorProvider =
                    new CoordinatorFactory(module);
            this.listenerProvider =
                    new ScreenListenerFactory(module);
            this.debugProvider =
                    new DebugFactory(module);
            this.trackingProvider =
                    new TrackingFactory(module);
            // component.storeProvider is the app-level Store binding, shared by every
            // ActivityComponent on the same AppComponent.
            factory = new ToolBindingFactory(component.storeProvider, debugProvider, trackingProvider);
            this.bindingProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new PageFactory(storeProvider, coordinatorProvider, listenerProvider, bindingProvider);
            this.pageProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // The PageEventSourceFactory singleton is passed in directly as an unwrapped
            // dependency, while the resulting PageEvents binding is wrapped.
            factory = new PageEventsFactory(PageEventSourceFactory.InstanceHolder.INSTANCE, pageProvider);
            this.eventProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new PageRulesFactory(sessionProvider);
            this.ruleProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            this.clockProvider =
                    new ClockFactory(module);
            // A Provider of List<? extends Filter>, used only to build the FilterChain below.
            this.filterListProvider =
                    new FiltersFactory(module);
            factory = new FilterChainFactory(filterListProvider);
            this.filterProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new SelectorFactory(ruleProvider, clockProvider, filterProvider);
            this.selectorProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // historyProvider is still the empty LazyProvider when QueryFactory receives it, and
            // its delegate is set before the constructor returns.
            factory = new QueryFactory(historyProvider, routerProvider, eventProvider, selectorProvider);
            this.queryProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            this.enabledFlagProvider =
                    new EnabledFlagFactory(module);
            this.visibleFlagProvider =
                    new VisibleFlagFactory(module);
            this.activeFlagProvider =
                    new ActiveFlagFactory(module);
            // Takes six inputs, three of which are Provider<Boolean> flags passed in enabled,
            // visible, active order.
            factory = new ToolLayoutFactory(listenerProvider, storeProvider, bindingProvider, enabledFlagProvider, visibleFlagProvider, activeFlagProvider);
            this.layoutProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new ToolLayoutHolderFactory(layoutProvider);
            this.layoutHolderProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new PageMenuFactory(activeFlagProvider);
            this.menuProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new ToolActionsFactory(navigatorProvider, queryProvider, filterProvider, layoutHolderProvider, menuProvider);
            this.actionProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            this.inputProvider =
                    new InputFactory(module);
            this.outputProvider =
                    new OutputFactory(module);
            factory = new PageValidatorFactory(inputProvider, outputProvider);
            this.validatorProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            this.toggleProvider =
                    new ToggleFactory(module);
            factory = new ToolMapperFactory(actionProvider, validatorProvider, sessionProvider, toggleProvider);
            this.mapperProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = ConverterFactory.InstanceHolder.INSTANCE;
            this.converterProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // Second consumer of the still-empty historyProvider. The Formatter-to-History edge is
            // part of the cycle closed at the end.
            factory = new FormatterFactory(converterProvider, historyProvider);
            this.formatterProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // Placeholder for PageCallbacks. Every factory below that lists callbackProvider
            // receives this empty LazyProvider, and PageCallbacksFactory, built last, receives
            // their providers in turn.
            this.callbackProvider =
                    new LazyProvider<>();
            factory = StateHandlerFactory.InstanceHolder.INSTANCE;
            this.handlerProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // ToolTask takes both formatterProvider and callbackProvider, the two paths that lead
            // back into the cycle.
            factory = new ToolTaskFactory(actionProvider, viewModelProvider, formatterProvider, converterProvider, callbackProvider, handlerProvider);
            this.taskProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new ToolJobFactory(actionProvider);
            this.jobProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            this.reporterProvider =
                    new ReporterFactory(module);
            // Uses the app-level executorProvider, the bare ExecutorFactory from AppComponent.
            factory = new PageMediatorFactory(reporterProvider, component.executorProvider);
            this.mediatorProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // ToolDataFactory and ToolCursorFactory take the same four providers in the same
            // order; only the factory class differs.
            factory = new ToolDataFactory(actionProvider, sessionProvider, mediatorProvider, handlerProvider);
            this.dataProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new ToolCursorFactory(actionProvider, sessionProvider, mediatorProvider, handlerProvider);
            this.cursorProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new ToolObserverFactory(actionProvider, formatterProvider, converterProvider, callbackProvider);
            this.observerProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new PanelAdapterFactory(actionProvider, viewModelProvider, callbackProvider, converterProvider);
            this.adapterProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = ToolBridgeFactory.InstanceHolder.INSTANCE;
            this.bridgeProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new ToolServiceFactory(actionProvider, viewModelProvider, callbackProvider, converterProvider, layoutProvider, bridgeProvider);
            this.serviceProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new InputReceiverFactory(inputProvider);
            this.receiverProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new SheetFactory(actionProvider, viewModelProvider, rendererProvider, receiverProvider, layoutProvider, storeProvider, eventProvider, converterProvider, contextProvider);
            this.sheetProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            this.metricsProvider =
                    new MetricsFactory(module);
            factory = TrackingKeysFactory.InstanceHolder.INSTANCE;
            this.keyProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new ToolWidgetFactory(actionProvider, viewModelProvider, callbackProvider, metricsProvider, keyProvider, layoutProvider, formatterProvider, converterProvider, storeProvider, eventProvider, handlerProvider);
            this.widgetProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            this.timerProvider =
                    new TimerFactory(module);
            // holderProvider, controllerProvider and gatewayProvider are stored unwrapped even
            // though they combine other providers, unlike most composite bindings here.
            this.holderProvider =
                    new ToolHolderFactory(actionProvider, timerProvider, clockProvider, filterProvider);
            this.controllerProvider =
                    new ToolControllerFactory(actionProvider, bridgeProvider);
            // taskSource is checked only here, after dozens of providers are built. A null still
            // aborts the constructor with NullPointerException, so the half-built component never
            // reaches the caller.
            Objects.requireNonNull(taskSource, "instance cannot be null");
            this.taskSourceProvider =
                    new InstanceProvider<>(taskSource);
            // Uses the taskSourceProvider just assigned, so the null check above must stay before
            // this line.
            factory = new ContentLoaderFactory(taskSourceProvider, listenerProvider, handlerProvider, storeProvider);
            this.loaderProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // TaskResolverFactory here and TaskRunnerFactory below take the same handler and
            // loader providers.
            factory = new TaskResolverFactory(handlerProvider, loaderProvider);
            this.resolverProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            this.secondaryFlagProvider =
                    new SecondaryFlagFactory(module);
            this.gatewayProvider =
                    new ToolGatewayFactory(actionProvider, storeProvider, inputProvider, resolverProvider, handlerProvider, secondaryFlagProvider);
            factory = new TaskRunnerFactory(handlerProvider, loaderProvider);
            this.runnerProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // ToolTypesFactory and ToolWrapperFactory take identical arguments: action, validator,
            // runner and handler.
            factory = new ToolTypesFactory(actionProvider, validatorProvider, runnerProvider, handlerProvider);
            this.typeProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new ToolWrapperFactory(actionProvider, validatorProvider, runnerProvider, handlerProvider);
            this.wrapperProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new ToolHookFactory(actionProvider, resolverProvider, listenerProvider);
            this.hookProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new EventEmitterFactory(listenerProvider, handlerProvider);
            this.emitterProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = TextStringsFactory.InstanceHolder.INSTANCE;
            this.stringProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            factory = new TrackerFactory(metricsProvider, keyProvider);
            this.trackerProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // Reads the app-level cacheIndexProvider, the bare CacheIndexFactory.
            factory = new CacheBundleFactory(component.cacheIndexProvider);
            this.bundleProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            // RenderScriptFactory takes the ContextThemeWrapper provider, not the themed
            // contextProvider.
            factory = new RenderScriptFactory(themeProvider);
            this.renderScriptProvider =
                    !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
            this.debugFlagProvider =
                    new DebugFlagFactory(module);
            // cyclic bindings: the delegates may be set only once
            factory = new HistoryFactory(
                    viewModelProvider, callbackProvider);
            // Wrapped with an if instead of the ternary used above. The result is the same: a
            // factory that is already a DoubleCheckProvider is not wrapped again.
            if (!(factory instanceof DoubleCheckProvider)) {
                // Wraps the HistoryFactory before it goes into the LazyProvider, so the delegate
                // is the DoubleCheckProvider rather than the bare factory.
                factory = new DoubleCheckProvider<>(factory);
            }
            // The cast assumes historyProvider still holds the LazyProvider created above. Assigning any
            // other provider type there makes this line throw ClassCastException.
            LazyProvider historyDelegate = (LazyProvider) this.historyProvider;
            // historyProvider was created fresh earlier in this constructor, so this throws only
            // if something assigned its delegate in between. It guards against a second
            // assignment.
            if (historyDelegate.delegate != null) {
                throw new IllegalStateException();
            }
            // From here on, historyProvider carries the wrapped HistoryFactory as its delegate.
            // QueryFactory and FormatterFactory already hold this same LazyProvider object.
            historyDelegate.delegate = factory;
            // Takes 19 providers. task, observer, adapter, service and widget were each built with
            // callbackProvider, so the cycle closes here.
            factory = new PageCallbacksFactory(
                    logProvider, mapperProvider, taskProvider, jobProvider, dataProvider, cursorProvider, observerProvider, adapterProvider, serviceProvider, sheetProvider, widgetProvider, holderProvider, controllerProvider, gatewayProvider, typeProvider, wrapperProvider, hookProvider, filterProvider, bridgeProvider);
            if (!(factory instanceof DoubleCheckProvider)) {
                factory = new DoubleCheckProvider<>(factory);
            }
            // Same cast and once-only check as for historyProvider.
            LazyProvider callbackDelegate = (LazyProvider) this.callbackProvider;
            if (callbackDelegate.delegate != null) {
                throw new IllegalStateException();
            }
            // The last statement. Once it runs, both placeholders have delegates, which
            // ViewComponent and pageCallbacks() depend on.
            callbackDelegate.delegate = factory;
        }

        @Override
        public ScreenStore screenStore() {
            // Reads module.store directly rather than calling storeProvider.get(), which goes
            // through ScreenStoreFactory.
            ScreenStore store = module.store;
            // A null store field throws NullPointerException with this message instead of
            // returning null.
            Objects.requireNonNull(store, "Cannot return null from a non-@Nullable @Provides method");
            return store;
        }

        @Override
        public PageCallbacks pageCallbacks() {
            // Goes through the LazyProvider, whose delegate the constructor has set by the time
            // any caller holds this component.
            return callbackProvider.get();
        }

        @Override
        public Tracker tracker() {
            // Wrapped binding built from metricsProvider and keyProvider.
            return trackerProvider.get();
        }

        @Override
        public PageEvents pageEvents() {
            return eventProvider.get();
        }
    }
}
