# Keeps build/left-out.txt exact: compiles the app again and again, adding each file that fails to
# the list, until the build is clean. Usage: python3 build/left-out.py [max-rounds] [repo-root]
# (to retry files, delete their lines from the list first). Errors of round N: app/fix-errs-N.txt.
import re, subprocess, sys, os
root=sys.argv[2] if len(sys.argv)>2 else os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src=os.path.realpath(root)+'/app/target/java-src/'
lo=root+'/build/left-out.txt'
pat_k=re.compile(r'\[ERROR\] (?:e: )?file://(/\S+?\.(?:kt|java)):(\d+):(\d+) (.*)')
pat_j=re.compile(r'\[ERROR\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)')
maxit=int(sys.argv[1]) if len(sys.argv)>1 else 20
for it in range(maxit):
    r=subprocess.run('cd %s && mvn -o -B -ntp -pl libs,stubs,app compile > %s/app/fix-build.log 2>&1'%(root,root), shell=True)
    log=open(root+'/app/fix-build.log').read()
    bad={}
    for line in log.splitlines():
        m=pat_k.match(line) or pat_j.match(line)
        if m and m.group(1).startswith(src):
            f=m.group(1)[len(src):]
            bad.setdefault(f,[]).append(m.group(4))
    print('iteration',it,'rc',r.returncode,'bad files',len(bad),flush=True)
    if r.returncode==0: print('clean'); break
    if not bad:
        print('failed without file errors; see app/fix-build.log'); break
    with open(root+'/app/fix-errs-%d.txt'%it,'w') as o:
        for f,es in sorted(bad.items()):
            for e in es: o.write(f+': '+e+'\n')
    # new failures go under the "not yet brought in" header; other headers keep their files
    ls=open(lo).read().splitlines()
    h='# reason: not yet brought in'
    if h not in ls: ls.insert(0,h)
    i=ls.index(h)+1
    while i<len(ls) and not ls[i].startswith('#'): i+=1
    part=sorted(set(ls[ls.index(h)+1:i])|set(bad))
    ls[ls.index(h)+1:i]=part
    open(lo,'w').write('\n'.join(ls)+'\n')
