#!/usr/bin/env python3
# Dev tool (not run by the build): writes src/main/java/installreferrer/DaggerAppComponent.java from the
# app/di2 factories, the three modules, the subcomponent interfaces and the screens' @Inject fields.
# usage: python3 tools/gen-dagger-component.py . [--all]   (--all: ignore build-excluded.txt)
import os,re,sys,collections
WT=sys.argv[1]; ALL='--all' in sys.argv
ROOT=WT+'/src/main/java'
OUT='installreferrer/DaggerAppComponent.java'
old=set(open(os.path.join(WT,'../shared/survey/parts/P01-oldgen.txt')).read().split())
excl=set()
if not ALL:
    for l in open(WT+'/build-excluded.txt'):
        l=l.strip()
        if l and not l.startswith('#'): excl.add(l)
def rd(p): return open(p,encoding='utf-8',errors='replace').read()
files={}; decl={}; declfile={}
for d,_,fs in os.walk(ROOT):
    for f in fs:
        if not f.endswith(('.java','.kt')): continue
        p=os.path.join(d,f); rel=os.path.relpath(p,ROOT)
        if rel in old or rel==OUT: continue
        s=rd(p); m=re.search(r'^package\s+([\w.]+)',s,re.M); pkg=m.group(1) if m else ''
        files[rel]=(pkg,s)
        for m in re.finditer(r'^(?:(?:public|internal|abstract|open|final|sealed|data|private|enum|annotation|inner|static)\s+)*(class|interface|object)\s+(\w+)',s,re.M):
            fq=pkg+'.'+m.group(2); decl.setdefault(m.group(2),set()).add(fq); declfile[fq]=rel
inbuild=lambda fq: fq in declfile and declfile[fq] not in excl
libok=lambda fq: (not fq.startswith('?') and fq not in declfile) or inbuild(fq)
EXT={'Context':'android.content.Context','Application':'android.app.Application'}
def imports(s): return {m.group(2) or m.group(1).split('.')[-1]:m.group(1) for m in re.finditer(r'^import\s+([\w.]+)(?:\s+as\s+(\w+))?',s,re.M)}
def resolve(t,pkg,imp):
    t=t.strip().rstrip('?').strip(); base=re.sub(r'<.*','',t).strip()
    if '.' in base and base[0].islower(): return base
    if base in imp: return imp[base]
    if pkg+'.'+base in decl.get(base,()): return pkg+'.'+base
    if base in EXT: return EXT[base]
    return '?'+pkg+'.'+base
PROV=r'(?:[\w.]*\.)?(?:Provider|a_2)<(.+)>$'
# ---- factories
fac={}
for rel,(pkg,s) in files.items():
    if not rel.endswith('.java'): continue
    m=re.search(r'class\s+(\w+)\s+implements\s+(?:dagger\.internal\.)?(?:Factory|d_2)<([\w.]+)>\s*\{',s)
    if not m: continue
    imp=imports(s); c=re.search(r'public static '+m.group(1)+r'\s+(\w+)\(([^)]*)\)',s); params=[]
    new=not c
    if new: c=re.search(r'public ()'+m.group(1)+r'\(([^)]*)\)',s)  # no static create(): call the constructor
    if c and c.group(2).strip():
        for prm in re.split(r',(?![^<]*>)',c.group(2)):
            prm=' '.join(prm.split()); prm=re.sub(r'^(final|@\w+) ','',prm); ty=prm.rsplit(' ',1)[0]; mm=re.match(PROV,ty)
            params.append((bool(mm),resolve(mm.group(1) if mm else ty,pkg,imp)))
    mm=re.search(r'\w+\.(provide\w+|create\w+)\(',s)
    fq=pkg+'.'+m.group(1)
    fac[fq]=dict(cls=fq,T=resolve(m.group(2),pkg,imp),params=params,meth=mm.group(1) if mm else None,rel=rel,cm=('new' if new else c.group(1)) if c else 'create')
MODS={'app.di2.AppModule':'appModule','app.di2.RepositoryModule':'repositoryModule','di.UseCaseModule':'useCaseModule'}
# ---- classes: supertypes, @Inject fields, helper injectors
sup={}; fields=collections.defaultdict(list); helpers={}
for rel,(pkg,s) in files.items():
    imp=imports(s)
    if rel.endswith('.kt'):
        for m in re.finditer(r'^(?:(?:public|internal|abstract|open|final|sealed|data|private)\s+)*class\s+(\w+)(?:<[^>]*>)?\s*(?:(?:internal|private|protected)?\s*(?:@\w+\s*)?constructor)?\s*(?:\((?:[^()]|\([^()]*\))*\))?\s*:\s*([\w.]+)',s,re.M|re.S):
            sup[pkg+'.'+m.group(1)]=resolve(m.group(2),pkg,imp)
        cm=re.search(r'^(?:(?:public|internal|abstract|open|final|sealed|data|private)\s+)*class\s+(\w+)',s,re.M)
        if cm:
            for m in re.finditer(r'@Inject\s+(?:(?:public|internal|protected|override|open)\s+)*lateinit\s+var\s+(\w+)\s*:\s*([\w.<>?, ]+?)\s*\n',s):
                fields[pkg+'.'+cm.group(1)].append((m.group(1),resolve(m.group(2),pkg,imp),m.group(2).strip()))
    else:
        for m in re.finditer(r'class\s+(\w+)(?:<[^>]*>)?\s+extends\s+([\w.]+)',s):
            sup[pkg+'.'+m.group(1)]=resolve(m.group(2),pkg,imp)
        for m in re.finditer(r'public static void (inject\w+)\(\s*([\w.]+)\s+(\w+),\s*([\w.<>?, ]+?)\s+\w+\)\s*\{(?:\s*//[^\n]*)*\s*\3\.(\w+)\s*=',s):
            cls=resolve(m.group(2),pkg,imp)
            if not (ALL or rel not in excl): continue
            helpers.setdefault((cls,m.group(5)),(pkg+'.'+re.search(r'class\s+(\w+)',s).group(1),m.group(1),resolve(re.sub(r'^final ','',m.group(4)),pkg,imp)))
def chain(c):
    out=[]
    while c and c in declfile and c not in out: out.append(c); c=sup.get(c)
    return out
def isvm(c):
    while c:
        if c in ('androidx.lifecycle.ViewModel','uk.co.alviro.creditcard.core.ui.base.BaseViewModel'): return True
        c=sup.get(c)
    return False
# ---- subcomponents
subs=[]
for rel,(pkg,s) in files.items():
    if not rel.startswith('app/di2/'): continue
    m=re.search(r'interface\s+(\w+)\s+extends\s+(?:dagger\.android\.)?AndroidInjector<(\w+)>',s)
    f=re.search(r'interface\s+(\w+)\s+extends\s+AndroidInjector\.Factory<(\w+)>',s)
    if m and f: subs.append(dict(cls=pkg+'.'+m.group(1),T=resolve(m.group(2),pkg,imports(s)),fac=f.group(1),rel=rel))
# ---- bindings
bind={}  # type -> factory
for f in sorted(fac.values(),key=lambda f:(not f['rel'].startswith('app/di2'),f['cls'])):
    bind.setdefault(f['T'],f)

ctorb={}
facT=set(f['T'] for f in fac.values())
for c,rel in declfile.items():
    if c in facT or not rel.endswith('.kt') or not isvm(c): continue
    pkg,s=files[rel]; imp=imports(s)
    m=re.search(r'class\s+'+c.split('.')[-1]+r'\s*(?:(?:internal|private)?\s*(?:@\w+\s*)?constructor)?\s*\(((?:[^()]|\([^()]*\))*)\)',s)
    if not m or re.search(r'(abstract|open) class '+c.split('.')[-1]+r'\b',s): continue
    ps=[]
    for prm in re.split(r',(?![^<(]*[>)])',m.group(1)):
        prm=' '.join(prm.split())
        if not prm: continue
        ty=prm.split(':',1)[1].split('=')[0]
        ps.append((False,resolve(ty,pkg,imp)))
    ctorb[c]=dict(cls=None,T=c,params=ps,meth=None,rel=rel,ctor=True)
for c,b in ctorb.items(): bind.setdefault(c,b)
# module methods that no checked-in factory calls: bound by calling the module directly
called=set(f['meth'] for f in fac.values() if f['meth'])
for rel,modcls in (('app/di2/AppModule.kt','app.di2.AppModule'),('app/di2/RepositoryModule.kt','app.di2.RepositoryModule'),('di/UseCaseModule.kt','di.UseCaseModule')):
    if rel not in files: continue
    pkg,s2=files[rel]; imp=imports(s2)
    for m in re.finditer(r'\n\s*fun\s+(\w+)\s*\(([^)]*)\)\s*:\s*([\w.]+)\s*(?:=|\{)',s2):
        if m.group(1) in called: continue
        ps=[]
        for prm in re.split(r',(?![^<]*>)',m.group(2)):
            prm=' '.join(prm.split())
            if ':' in prm: ps.append((False,resolve(prm.split(':',1)[1].split('=')[0],pkg,imp)))
        t=resolve(m.group(3),pkg,imp)
        if t not in bind: bind[t]=dict(cls=None,T=t,params=ps,meth=m.group(1),rel=rel,modmeth=modcls)
SPECIAL={'android.content.Context':'applicationContextProvider','android.app.Application':'applicationProvider'}
avail={}; why={}
def ok(t,stack=()):
    if t in SPECIAL: return True
    if t in avail: return avail[t]
    if t in stack: return True   # cycle: closed by DelegateFactory
    f=bind.get(t); r=False
    if f is None: why[t]='no factory'
    elif not (ALL or ((f.get('ctor') or f.get('modmeth') or inbuild(f['cls'])) and libok(t))): why[t]='not in build: '+(t if f.get('ctor') or f.get('modmeth') or inbuild(f['cls']) else f['cls'])
    elif f.get('modmeth') and not (ALL or inbuild(f['modmeth'])): why[t]='module not in build: '+f['modmeth']
    else:
        r=True
        for prov,p in f['params']:
            if p in MODS:
                if not (ALL or inbuild(p)): r=False; why[t]='module not in build: '+p
            elif not ok(p,stack+(t,)): r=False; why[t]='needs '+p
    avail[t]=r; return r
# ---- screens
screens=[]; skipped=[]
def fieldplan(c):
    plan=[]
    for k in reversed(chain(c)):
        done=set()
        for name,ft,raw in fields.get(k,[]):
            h=helpers.get((k,name)); done.add(name)
            vt=h[2] if h else ft
            plan.append((k,name,vt,h))
        for (hk,name),h in sorted(helpers.items()):
            if hk==k and name not in done: plan.append((k,name,h[2],h))
    return plan
for sc in sorted(subs,key=lambda x:x['cls']):
    T=sc['T']
    if not ALL and not (inbuild(sc['cls']) and inbuild(T)): skipped.append((sc['cls'],'not in build')); continue
    miss=[vt for k,n,vt,h in fieldplan(T) if vt not in ('app.viewmodel.MapViewModelFactory','dagger.android.DispatchingAndroidInjector') and not ok(vt)]
    if T not in declfile: skipped.append((sc['cls'],'target class missing: '+T)); continue
    if miss: skipped.append((sc['cls'],'fields: '+', '.join(sorted(set(miss))))); continue
    screens.append(sc)
# NewDayApp
APP='uk.co.alviro.creditcard.app.NewDayApp'
appready = ALL or (inbuild(APP) and all(inbuild(x) for x in MODS))
# ---- which bindings are used: all available factory bindings (graph from modules + factories)
vms=sorted(t for t in bind if ok(t) and isvm(t))
# only what the app, the screens and the view-model map reach, as Dagger would generate
need=set(); stack=list(vms)
for meth,t in [('','uk.co.alviro.creditcard.app.AppLifecycleObserver'),('','app.account.PushMessageHandler'),('','uk.co.alviro.creditcard.core.utils.chat.ChatManager'),('','uk.co.alviro.creditcard.core.NotificationManagerProvider'),('','uk.co.alviro.creditcard.utils.jailbreak_detection.SafetyNetHelper'),('','uk.co.alviro.ico_consent.events.OnboardingEventTracker')]:
    if ok(t): stack.append(t)
for sc in screens:
    for k,n,vt,h in fieldplan(sc['T']):
        if vt in bind: stack.append(vt)
while stack:
    t=stack.pop()
    if t in need or t in SPECIAL or t not in bind: continue
    need.add(t)
    for prov,p in bind[t]['params']:
        if p not in MODS: stack.append(p)
used=[t for t in bind if ok(t) and t in need]
# topological order
order=[]; seen=set(); cyc=set()
def visit(t,stack=()):
    if t in SPECIAL or t in seen: return
    if t in stack: cyc.add(t); return
    for prov,p in bind[t]['params']:
        if p not in MODS: visit(p,stack+(t,))
    seen.add(t); order.append(t)
for t in sorted(used): visit(t)
# ---- names
simple=collections.Counter(x.split('.')[-1] for x in list(declfile)+list(EXT.values()))
assigned={}
def jt(fq):
    fq=fq.lstrip('?'); sn=fq.split('.')[-1]
    if simple[sn]>1: return fq
    if assigned.setdefault(sn,fq)!=fq: return fq
    return sn
def lc(s): return s[0].lower()+s[1:]
pname={}; taken=set()
for t in order:
    f=bind[t]; base=f['meth'] or lc(t.split('.')[-1])
    n=base+'Provider'; i=2
    while n in taken: n=base+'Provider'+str(i); i+=1
    taken.add(n); pname[t]=n
pname.update(SPECIAL)
SINGLE=('app.di2.AppModule','app.di2.RepositoryModule')
def pexpr(t): return pname[t]
imps=set()
def use(fq):
    fq=fq.lstrip('?'); n=jt(fq)
    if n!=fq and '.' in fq and not fq.startswith('installreferrer.'): imps.add(fq)
    return n
for x in ['android.app.Application','android.content.Context','app.di2.ContextHolder','dagger.android.AndroidInjector','dagger.android.DispatchingAndroidInjector','dagger.android.DispatchingAndroidInjector_Factory','dagger.internal.DoubleCheck','dagger.internal.InstanceFactory','dagger.internal.MapBuilder','dagger.internal.Preconditions','dagger.internal.DelegateFactory','java.util.Collections','java.util.Map','javax.inject.Provider','androidx.lifecycle.ViewModel','app.viewmodel.MapViewModelFactory',APP,'uk.co.alviro.creditcard.app.AppFieldSetters']+list(MODS):
    assigned[x.split('.')[-1]]=x
L=[]; w=L.append
# fields
body_fields=[]; init=[]
for t in order:
    f=bind[t]; ty=use(t)
    if f.get('modmeth'):
        body_fields.append('  private Provider<%s> %s;\n'%(ty,pname[t]))
        args=', '.join(pexpr(p)+'.get()' for prov,p in f['params'])
        init.append('    this.%s = new Provider<%s>() {\n      @Override\n      public %s get() {\n        return Preconditions.checkNotNullFromProvides(%s.%s(%s));\n      }\n    };\n'%(pname[t],ty,ty,MODS[f['modmeth']],f['meth'],args))
        continue
    if f.get('ctor'):
        body_fields.append('  private Provider<%s> %s;\n'%(ty,pname[t]))
        args=', '.join(pexpr(p)+'.get()' for prov,p in f['params'])
        init.append('    this.%s = new Provider<%s>() {\n      @Override\n      public %s get() {\n        return new %s(%s);\n      }\n    };\n'%(pname[t],ty,ty,ty,args))
        continue
    use(f['cls'])
    body_fields.append('  private Provider<%s> %s;\n'%(ty,pname[t]))
    args=[]
    for prov,p in f['params']:
        if p in MODS: args.append(MODS[p])
        else: args.append(pexpr(p) if prov else pexpr(p)+'.get()')
    call=('new %s(%s)' if f['cm']=='new' else '%s.'+f['cm']+'(%s)')%(jt(f['cls']),', '.join(args))
    single=f['params'] and f['params'][0][1] in SINGLE
    if t in cyc: init.append('    this.%s = new DelegateFactory<>();\n'%pname[t])
    init.append(('    this.%s = DoubleCheck.provider(%s);\n' if single else '    this.%s = %s;\n')%(pname[t] if t not in cyc else pname[t]+'Delegate', call) if False else '')
    line=('    DelegateFactory.setDelegate(%s, %s);\n' if t in cyc else '    this.%s = %s;\n')
    init[-1]=line%(pname[t], ('DoubleCheck.provider(%s)'%call) if single else call)
sub_fields=[]; sub_init=[]; sub_classes=[]; mapent=[]
for sc in screens:
    S=sc['cls'].split('.')[-1]; T=sc['T']; Ts=use(T); use(sc['cls'])
    fn=lc(S)+'FactoryProvider'
    sub_fields.append('  private Provider<%s.%s> %s;\n'%(S,sc['fac'],fn))
    sub_init.append('    this.%s = new Provider<%s.%s>() {\n      @Override\n      public %s.%s get() {\n        return new %sFactory();\n      }\n    };\n'%(fn,S,sc['fac'],S,sc['fac'],S))
    mapent.append('        .put(%s.class, (Provider) %s)\n'%(Ts,fn))
    calls=''.join('      inject%s(instance);\n'%k.split('.')[-1] for k in reversed(chain(T)) if any(x[0]==k for x in fieldplan(k)))
    sub_classes.append('''
  private final class %(S)sFactory implements %(S)s.%(F)s {
    @Override
    public %(S)s create(%(T)s arg0) {
      Preconditions.checkNotNull(arg0);
      return new %(S)sImpl();
    }
  }

  private final class %(S)sImpl implements %(S)s {
    @Override
    public void inject(%(T)s instance) {
%(calls)s    }
  }
'''%dict(S=S,F=sc['fac'],T=Ts,calls=calls))
# per-class field injectors
klasses=[]
for sc in screens:
    for k in chain(sc['T']):
        if any(x[0]==k for x in fieldplan(k)) and k not in klasses: klasses.append(k)
injm=[]
def val(vt):
    if vt=='app.viewmodel.MapViewModelFactory': return 'getMapViewModelFactory()'
    return pexpr(vt)+'.get()'
for k in klasses:
    ks=use(k); b=''
    for kk,name,vt,h in fieldplan(k):
        if kk!=k: continue
        if h: use(h[0]); b+='    %s.%s(instance, %s);\n'%(jt(h[0]),h[1],val(vt))
        else: b+='    instance.%s = %s;\n'%(name,val(vt))
    injm.append('\n  private void inject%s(%s instance) {\n%s  }\n'%(k.split('.')[-1],ks,b))
vmmap=''.join('        .put(%s.class, (Provider) %s)\n'%(use(t),pname[t]) for t in vms)
# NewDayApp injection
appinj=''
if appready:
    use(APP); use('uk.co.alviro.creditcard.app.AppFieldSetters')
    sets=[('injectAndroidInjector','getDispatchingAndroidInjector()')]
    for meth,t in [('injectLifecycleObserver','uk.co.alviro.creditcard.app.AppLifecycleObserver'),('injectGlobalConfig','app.account.PushMessageHandler'),('injectChatHelper','uk.co.alviro.creditcard.core.utils.chat.ChatManager'),('injectNotificationManagerProvider','uk.co.alviro.creditcard.core.NotificationManagerProvider'),('injectSafetyNetHelper','uk.co.alviro.creditcard.utils.jailbreak_detection.SafetyNetHelper'),('injectOnboardingEventTracker','uk.co.alviro.ico_consent.events.OnboardingEventTracker')]:
        if ok(t): sets.append((meth,pexpr(t)+'.get()'))
        else: print('APP FIELD MISSING',meth,t,why.get(t),file=sys.stderr)
    appinj='''
  /**
   * Fills BaseApplication's injected fields. The dispatching injector is new on each call; the
   * other objects are the component's cached ones.
   */
  public void inject(NewDayApp application) {
%s  }
'''%''.join('    AppFieldSetters.%s(application, %s);\n'%(m,v) for m,v in sets)
for x in ['android.app.Application','android.content.Context','app.di2.ContextHolder','dagger.android.AndroidInjector','dagger.android.DispatchingAndroidInjector','dagger.android.DispatchingAndroidInjector_Factory','dagger.internal.DoubleCheck','dagger.internal.InstanceFactory','dagger.internal.MapBuilder','dagger.internal.Preconditions','java.util.Collections','java.util.Map','javax.inject.Provider']+[k for k in MODS if ALL or inbuild(k)]:
    imps.add(x)
if cyc: imps.add('dagger.internal.DelegateFactory')
if vms: imps.add('androidx.lifecycle.ViewModel'); imps.add('app.viewmodel.MapViewModelFactory')
modf=[k for k in MODS if ALL or inbuild(k)]
src='package installreferrer;\n\n'+''.join('import %s;\n'%i for i in sorted(imps))+'''
/**
 * Root graph of the current app, written by hand in the style Dagger generates. The modules in
 * app/di2 and di are plain classes and app/di2 holds their provider factories, so this class wires
 * those factories together, fills NewDayApp's fields and registers one AndroidInjector factory per
 * screen, which is what AndroidInjection.inject and AndroidSupportInjection.inject look up.
 * A screen is added with one provider field, one map entry and one subcomponent factory/impl pair.
 */
public final class DaggerAppComponent {
  private final Application application;

'''+''.join('  private final %s %s;\n'%(k.split('.')[-1],MODS[k]) for k in modf)+'''
  private Provider<Application> applicationProvider;

  private Provider<Context> applicationContextProvider;

'''+''.join(body_fields)+'\n'+''.join(sub_fields)+'''
  private DaggerAppComponent(Builder builder) {
    this.application = builder.application;
'''+''.join('    this.%s = builder.%s;\n'%(MODS[k],MODS[k]) for k in modf)+'''    initialize();
  }

  /**
   * Wires the factories only; no object is created until a provider's get() is called. App-wide
   * objects (AppModule and RepositoryModule bindings) are cached with DoubleCheck, so every screen
   * shares one AppState, one ConnectionClient and one copy of each repository; use cases and view
   * models are made anew on each get().
   */
  @SuppressWarnings("unchecked")
  private void initialize() {
    this.applicationProvider = InstanceFactory.create(application);
    this.applicationContextProvider = (Provider) applicationProvider;
'''+''.join('    this.%s = new DelegateFactory<>();\n'%pname[t] for t in order if t in cyc)+''.join(init)+''.join(sub_init)+'''  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * One entry per screen class; AndroidInjection looks the instance's exact class up here.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(%d)
'''%len(mapent)+''.join(mapent)+'''        .build();
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }
'''+(('''
  /**
   * Every view model that has a factory, keyed by its exact class, as MapViewModelFactory expects.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfViewModels() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(%d)
'''%len(vms)+vmmap+'''        .build();
  }

  private MapViewModelFactory getMapViewModelFactory() {
    return new MapViewModelFactory(getMapOfViewModels());
  }
''') if vms else '')+appinj+''.join(injm)+''.join(sub_classes)+'''
  /**
   * contextHolder, appModule and application must be set; RepositoryModule and UseCaseModule
   * default to new instances.
   */
  public static final class Builder {
    private Application application;

'''+''.join('    private %s %s;\n'%(k.split('.')[-1],MODS[k]) for k in modf)+'''
    private Builder() {}

    /**
     * ContextHolder keeps nothing; it is checked and dropped, like a module with no bindings.
     */
    public Builder contextHolder(ContextHolder contextHolder) {
      Preconditions.checkNotNull(contextHolder);
      return this;
    }

'''+''.join('''    public Builder %s(%s %s) {
      this.%s = Preconditions.checkNotNull(%s);
      return this;
    }

'''%(MODS[k],k.split('.')[-1],MODS[k],MODS[k],MODS[k]) for k in modf)+'''    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    public DaggerAppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
'''+(''.join('      if (%s == null) {\n        this.%s = new %s();\n      }\n'%(MODS[k],MODS[k],k.split('.')[-1]) for k in modf if k!='app.di2.AppModule'))+('      Preconditions.checkBuilderRequirement(appModule, AppModule.class);\n' if 'app.di2.AppModule' in modf else '')+'''      return new DaggerAppComponent(this);
    }
  }
}
'''
open(ROOT+'/'+OUT,'w').write(src)
print('bindings',len(order),'viewmodels',len(vms),'screens',len(screens),'skipped',len(skipped),'cycles',sorted(cyc),'app',appready,file=sys.stderr)
with open('target/di-report.txt','w') as r:
    for c,y in skipped: r.write('SKIP %s: %s\n'%(c,y))
    for t in sorted(bind):
        if not ok(t): r.write('NOBIND %s: %s\n'%(t,why.get(t)))
roots=collections.Counter()
for t in bind:
    for prov,p in bind[t]['params']:
        if p not in MODS and p not in SPECIAL and p not in bind: roots[p]+=1
for sc in subs:
    for k,n,vt,h in fieldplan(sc['T']):
        if vt not in bind and vt not in ('app.viewmodel.MapViewModelFactory',): roots[vt]+=1
with open('target/di-roots.txt','w') as r:
    for t,n in roots.most_common(): r.write('%4d %s\n'%(n,t))
INJ=('uk.co.alviro.creditcard.core.ui.base.BaseActivity','uk.co.alviro.creditcard.core.ui.base.BaseFragment','uk.co.alviro.creditcard.core.ui.base.BaseDialogFragment','uk.co.alviro.creditcard.core.ui.base.BaseBottomSheetDialogFragment')
subT=set(sc['T'] for sc in subs)
with open('target/di-unregistered.txt','w') as r:
    for c in sorted(declfile):
        ch=chain(c)
        direct=re.search(r'Android(?:Support)?Injection\.inject\(this\)|AnalyticsTracker\.inject\(this\)',files[declfile[c]][1]) and not re.search(r'(abstract|open) class',files[declfile[c]][1])
        if (any(x in ch[1:] for x in INJ) or direct) and c not in subT and not re.search(r'abstract class '+c.split('.')[-1]+r'\b|open class '+c.split('.')[-1]+r'\b',files[declfile[c]][1]):
            r.write(c+'\n')
